package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.copyText
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showToast
import com.evrato.talkmaster.en.databinding.ActivityRedeemCodeBinding
import unnamed.RedeemCodeVm

class RedeemCodeActivity : VBActivity<ActivityRedeemCodeBinding>() {

    private val redeemVm: RedeemCodeVm by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("兑换码")
        // The view model is initialised before its result is observed.
        redeemVm.init(this)
        redeemVm.bindUserLiveData.observe(this) {
            if (it.isSuccess) {
                // A successful result is expected to carry a value. Failures show the server
                // message.
                showSuccessToast(this, "${it.value!!.data.title}激活成功")
            } else {
                showToast(text = it.msg)
            }
        }

        binding.tvCopy.setOnClickListener {
            copyText(binding.tvCopy.text.toString(), "微信号复制成功!")
        }
        binding.tvActive.setOnClickListener {
            val code = binding.editCode.text.toString()
            // The code is sent exactly as typed, with no trimming or empty check here.
            redeemVm.active(code)
        }
    }
}

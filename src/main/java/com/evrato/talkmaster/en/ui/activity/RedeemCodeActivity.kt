/*
 * Redeem-code screen: redeemVm.init is called first, then bindUserLiveData is observed. That
 * LiveData receives the result posted by active(). A success shows a toast with the activated
 * item's title, and a failure shows the response message. Both buttons use
 * RedeemCodeClickListener, with different integer arguments.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showToast
import com.evrato.talkmaster.en.databinding.ActivityRedeemCodeBinding
import unnamed.RedeemCodeClickListener
import unnamed.RedeemCodeVm

class RedeemCodeActivity : VBActivity<ActivityRedeemCodeBinding>() {

    val redeemVm: RedeemCodeVm by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("兑换码")
        redeemVm.init(this)
        redeemVm.bindUserLiveData.observe(this) {
            if (it.isSuccess) {
                // The toast text starts with value.data.title from the redeem response.
                showSuccessToast(this, "${it.value!!.data.title}激活成功")
            } else {
                showToast(text = it.msg)
            }
        }

        binding.tvActive.setOnClickListener(RedeemCodeClickListener(this, 0))
        binding.tvCopy.setOnClickListener(RedeemCodeClickListener(this, 1))
    }
}

/*
 * Shows the current user's profile (ID, nickname, registration time and VIP info) and offers
 * copying the ID, logging out and deleting the account. initViews first wires the click handlers,
 * then observes UserManager.userInfoLive, and only after that launches fetchUserInfo. A null user
 * value closes the screen with a login prompt.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.dialog.LoadingDialog
import com.brivaza.base.utils.alert
import com.brivaza.base.utils.copyText
import com.brivaza.base.utils.setMultiClickListener
import com.brivaza.base.utils.showErrorToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.databinding.ActivityUserBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WindowStyle

class UserActivity : VBActivity<ActivityUserBinding>() {

    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("用户信息")

        // A double tap (count 2) on the ID row copies the displayed ID text, so it copies whatever
        // the observer last wrote into tvUserId.
        binding.rlUserId.setMultiClickListener(2, {
            copyText(binding.tvUserId.text.toString())
        })
        binding.rlUserId.setMultiClickListener(2, {
            copyText(binding.tvUserId.text.toString(), "用户ID已经复制到粘贴板")
        })

        binding.tvExit.setOnClickListener {
            alert(
                title = "退出登录",
                leftText = "取消",
                leftAction = null,
                rightText = "退出登录",
                rightAction = {
                    UserManager.logout()
                })
        }
        // Account deletion shows a refund warning first; confirming runs a one-second delay and
        // then UserManager.logout() inside the block passed to LoadingDialog.execute.
        binding.tvDeleteUser.setOnClickListener {
            alert(
                title = "确定注销账号",
                msg = "您可以购买年费会员或者购买流量包，如果购买了年费会员或者流量包，点击“确定注销”后会导致退款，请谨慎操作！",
                leftText = "取消",
                leftAction = null,
                rightText = "确定注销",
                rightAction = {
                    LoadingDialog(this).execute {
                        delay(1000)
                        UserManager.logout()
                    }
                })
        }

        // Observing with this activity as the LifecycleOwner ties updates to its lifecycle. A null
        // value is treated as "not logged in": it shows an error toast, finishes the activity and
        // skips the field updates.
        UserManager.userInfoLive.observe(this, Observer {
            if (it == null) {
                showErrorToast("请先登录")
                finish()
                return@Observer
            }
            binding.tvUserId.text = it.id.toString()
            binding.tvUserNickname.text = it.displayNick
            binding.tvUserRegister.text = it.regTime
            binding.tvUserVipexpire.text = it.vipInfo()
        })
        // lifecycleScope cancels this fetch when the activity is destroyed; results arrive through
        // the observer above, not a return value.
        lifecycleScope.launch {
            UserManager.fetchUserInfo()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}

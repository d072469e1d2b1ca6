/*
 * Shows the contact options: a support email row, an online feedback row and a WeChat
 * customer-service entry. The email comes from the customer_email entry of AppConfig.commonConfig
 * when that key exists, else a built-in address. RowClick dispatches on its flag. Flag 0 copies
 * the shown email. Any other flag opens FeedbackActivity when UserManager reports a login, and
 * otherwise loads the device through DeviceManager with CallAfterLogin, which starts one-key
 * login. The login SDK is initialised at the end of initViews.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showSuccessToast
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityFeedbackListBinding
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.brivaza.base.utils.copyText
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import unnamed.WindowStyle
import unnamed.WxApiHolder

class FeedbackListActivity : VBActivity<ActivityFeedbackListBinding>() {

    companion object {
        const val REQUEST_FLAG = 0
    }

    private val aliLoginVM by viewModels<AliLogin>()

    override fun getBarConfig() = WindowStyle.TRANS_LIGHT_NO_PADDING

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("联系反馈")
        binding.titleBar.setBgColor(getColor(R.color.app_color_transparent))

        // The configured entry is shown through toString, so a non-string value appears in its
        // string form.
        binding.tvEmail.text = if (AppConfig.commonConfig?.containsKey("customer_email") == true) {
            AppConfig.commonConfig!!["customer_email"].toString()
        } else {
            "service@support.example"
        }

        binding.llEmail.setOnClickListener(RowClick(this, REQUEST_FLAG))
        // Flag 1 takes the non-email branch of RowClick, as would any flag other than
        // REQUEST_FLAG.
        binding.llOnline.setOnClickListener(RowClick(this, REQUEST_FLAG + 1))
        binding.containerCustomService.setOnClickListener {
            // WxApiHolder.api is used only for the install check; the session request goes through
            // a new API instance created below.
            if (!WxApiHolder.api.isWXAppInstalled) {
                showSuccessToast("当前设备没有安装微信客户端，无法与客服发起会话", true)
                return@setOnClickListener
            }

            val api = WXAPIFactory.createWXAPI(this.baseContext, "YOUR_WECHAT_APP_ID")
            // 微信客服会话所需的最低 SDK 版本
            val success = if (api.wxAppSupportAPI >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID" //客服的企业id
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服URL
                // The boolean from sendReq becomes success, so a refused request and a version
                // below the threshold both end in the failure toast.
                api.sendReq(req)
            } else {
                false
            }
            if (!success) {
                showSuccessToast("与专属客服发起会话失败，", true)
            }
        }

        aliLoginVM.initAuthSdk(this)
    }

    /**
     * The email row (0) copies the address; the online row (1) opens FeedbackActivity, logging in
     * first when needed.
     */
    private class RowClick(val activity: FeedbackListActivity, val flag: Int) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            if (flag == REQUEST_FLAG) {
                activity.copyText(activity.binding.tvEmail.text.toString())
            } else if (!UserManager.isLoggedIn()) {
                // Without a login, the device is loaded first and CallAfterLogin is handed over as
                // the callback; FeedbackActivity is not started on this path.
                DeviceManager.instance.loadDevice(activity, CallAfterLogin(activity))
            } else {
                activity.startActivity(android.content.Intent(activity, FeedbackActivity::class.java))
            }
        }
    }

    /**
     * Same login step as in FeedbackActivity, bound to this screen's login view model.
     */
    private class CallAfterLogin(val activity: FeedbackListActivity) : () -> Unit {
        override fun invoke() {
            activity.aliLoginVM.startOneKeyLogin(activity)
        }
    }
}

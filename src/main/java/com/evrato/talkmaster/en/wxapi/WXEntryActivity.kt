/*
 * Receives WeChat's callback intents and gives each to the SDK, which calls onReq or onResp. A
 * login response becomes a Rest result, and the page finishes on every path. The class is open so
 * the pay entry reuses this handling.
 */
package com.evrato.talkmaster.en.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.base.bean.Rest
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.WxApiHolder

/**
 * WeChat calls this page back after SendAuth (WxLoginFragment): the auth code, or the failure, goes
 * to WxApiHolder.resultLiveData, which LoginResultObserver turns into the login request.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest callback.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // handleIntent returns false for an intent the SDK cannot handle, so the page closes at
        // once.
        if (!WxApiHolder.api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            // Success carries the auth code; any other errCode fails with WeChat's errStr, or the
            // fixed message when that is null. Other response types are ignored.
            WxApiHolder.resultLiveData.value = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Rest.success(resp.code)
            } else {
                Rest.fail(msg = resp.errStr ?: "微信登录失败")
            }
        }
        finish()
    }
}

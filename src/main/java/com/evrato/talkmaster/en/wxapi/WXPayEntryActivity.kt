package com.evrato.talkmaster.en.wxapi

import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * WeChat calls this page back after a PayReq (PayVm): the answer goes out as PayVm's
 * PayVm_PAY_RESULT_ACTION broadcast. The order itself is then checked with the server
 * (OrderDetailActivity → order/check_order_pay). Opening and closing work as in WXEntryActivity.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val success = resp.errCode == BaseResp.ErrCode.ERR_OK
            sendBroadcast(Intent("PayVm_PAY_RESULT_ACTION").apply {
                putExtra("PayVm_PAY_STATE", success)
                putExtra(
                    "PAY_STATE_MSG_KEY",
                    if (success) "支付成功" else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "您已取消" else "支付失败"
                )
                setPackage(packageName)
            })
        }
        finish()
    }
}

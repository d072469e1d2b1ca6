/*
 * Registers the app ID with the WeChat API through WxApiHolder each time any broadcast reaches
 * this receiver, whatever the intent holds.
 */
package com.evrato.talkmaster.en.open.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.WxApiHolder

//向微信注册
class RegToWxReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // 将该app注册到微信
        WxApiHolder.api.registerApp("YOUR_WX_APP_ID")
    }
}

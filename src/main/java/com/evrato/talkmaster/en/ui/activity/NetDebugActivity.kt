/*
 * Opens as a view-binding screen, touches the Timeouts object so its initialization runs, and then
 * closes itself immediately.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.databinding.ActivityNetDebugBinding
import unnamed.Timeouts

class NetDebugActivity : VBActivity<ActivityNetDebugBinding>() {

    override fun initView(bundle: Bundle?) {
        // 仅访问 Timeouts 对象，随后直接关闭页面
        Timeouts
        finish()
    }

}

/*
 * Fetches the remote "show_control" config once through NetRepo and caches it in showControl.
 * startHome reads that cache to open either TalkerActivity or HomeActivity. Until load succeeds,
 * showControl stays EMPTY, and for non-VIP users startHome then opens TalkerActivity.
 */
package com.evrato.talkmaster.en.moudle

import android.content.Context
import android.content.Intent
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.activity.HomeActivity
import com.evrato.talkmaster.en.ui.activity.TalkerActivity

object HomeManager {
    @JvmField val instance = this

    @JvmField
    var enabled = true

    @JvmField
    var showControl: ShowControl = ShowControl.EMPTY

    suspend fun load(): Boolean {
        // Already loaded once, no need to request again
        if (showControl != ShowControl.EMPTY) return true
        val rest = NetRepo.instance.getAppKv<ShowControl>("show_control")
        // A failed or null result leaves showControl as EMPTY, so the next call to load requests
        // the config again.
        return  if (rest.isSuccess && rest.value != null) {
            showControl = rest.value!!
            true
        } else {
            false
        }
    }

    fun startHome(context: Context) {
        // VIP users always get HomeActivity, whatever the config says.
        val showVideoHome = !UserManager.instance.isVip() && showControl.showVideoHome(App.context)
        if (showVideoHome) {
            TalkerActivity.startActivity(context, true, true)
        } else {
            context.startActivity(Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

}

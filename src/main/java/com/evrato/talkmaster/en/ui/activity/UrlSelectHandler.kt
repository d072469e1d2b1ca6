/*
 * Handles picking a base URL by saving it and then restarting the app so the new setting takes
 * effect from a fresh process.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent
import android.os.Process
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.const_.BaseUrl

internal class UrlSelectHandler constructor(private val activity: NetDebugActivity) :
    (Int, BaseUrl) -> Unit {
    override fun invoke(index: Int, data: BaseUrl) {
        App.AppHolder.settings.setBaseUrl(data)
        // put() applies in the background; commit writes it to disk before the process ends.
        App.AppHolder.settings.sp.edit().commit()
        // If the package has no launch intent, nothing is started, but the process is still killed
        // below.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
        // Closes this task's activities before killing the process.
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}

package com.evrato.talkmaster.en.ui.activity

import android.app.ActivityManager
import android.content.Context
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.const_.BaseUrl

internal class UrlSelectHandler constructor(private val activity: NetDebugActivity) :
    (Int, BaseUrl) -> Unit {
    override fun invoke(index: Int, data: BaseUrl) {
        // Save the choice first. The package restart that follows relies on the stored setting.
        App.AppHolder.settings.setBaseUrl(data)
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .restartPackage(activity.packageName)
    }
}

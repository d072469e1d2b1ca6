/*
 * Describes an available release and decides whether to offer it, using the installed version, the
 * force flag and the ignored version held in AppSettings.
 */
package com.evrato.talkmaster.en.core.data

import android.content.Context
import androidx.annotation.Keep
import com.evrato.talkmaster.en.App
import unnamed.AppInfoUtils

@Keep
class AppUpdateInfo (

    var versionCode: Int,

    var downloadUrl: String,

    var updateContent: String,

    var forceUpdate: Boolean
    ) {

    /**
     * Example: installed 5, versionCode 6, not forced and ignored version 6 gives false, but gives
     * true with respectIgnore=false. A versionCode of 5 gives false even when forced.
     */
    fun needUpdate(context: Context, respectIgnore: Boolean = true): Boolean {
        if (this.versionCode <= AppInfoUtils.getAppVersionCode(context)) return false
        if (this.forceUpdate) return true
        if (respectIgnore) {
            val ignoreVersion = App.AppHolder.getSettings().getIgnorePopupUpdateDialogVersion()
            if (ignoreVersion == this.versionCode)
                return false
        }
        return true
    }
}

/*
 * Switch value scoped to one app channel and version code.
 */
package com.evrato.talkmaster.en.model

import android.content.Context
import androidx.annotation.Keep
import com.evrato.talkmaster.en.App
import unnamed.AppInfoUtils

@Keep
data class NetSwitchConfig(val channel: String, val value: Boolean, val version: Int) {

    /**
     * Returns true only when both the app's version code and its channel match this config.
     */
    fun isTargetVersion(context: Context = App.getContext()) =
        AppInfoUtils.getVersionCode(context) == version && AppInfoUtils.getChannel(context)
            .equals(channel)
}

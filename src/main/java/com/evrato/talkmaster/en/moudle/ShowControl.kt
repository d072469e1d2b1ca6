/*
 * Maps channel and version keys to a flag that decides whether the video home screen is shown.
 */
package com.evrato.talkmaster.en.moudle

import android.content.Context
import androidx.annotation.Keep
import unnamed.AppInfoUtils

@Keep
class ShowControl(
    val home: Map<String, Boolean>
) {



    fun showVideoHome(context: Context): Boolean {
        val channel = AppInfoUtils.channel(context)
        val versionCode = AppInfoUtils.versionCode(context)
        // Most specific key first: "<channel>_<versionCode>", then channel, then the default entry
        return home[channel + "_" + versionCode] ?: home[channel] ?: home[HOME_DEFAULT_CHANNEL] ?: true
    }

    companion object {
        private const val HOME_DEFAULT_CHANNEL = "default"
        /**
         * EMPTY matches no key, so showVideoHome returns true. HomeManager compares against this
         * exact instance, by identity, to tell that nothing is loaded yet.
         */
        internal val EMPTY = ShowControl(emptyMap())
    }

}

/*
 * Result handler for the teen password dialog. On a pass it commits switch as the teen-mode flag
 * synchronously and reports it to the callback; on a failure it reports null and leaves the flag
 * unchanged.
 */
package com.evrato.talkmaster.en.utils

import androidx.core.content.edit

class TeenUtilsUpdateTeenModel1(
    private val switch: Boolean,
    private val callBack: ((Boolean?) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(pass: Boolean) {
        if (pass) {
            TeenUtils.sp.prefs.edit(commit = true) { putBoolean("state_teen_mode", switch) }
            callBack?.invoke(switch)
        } else {
            callBack?.invoke(null)
        }
    }
}

/*
 * Starts one-key login on the activity's AliLogin view model when invoked.
 */
package com.evrato.talkmaster.en.ui.activity

internal class OneKeyLoginAction(private val activity: VipActivity) : Function0<Unit> {
    override fun invoke() {
        activity.aliLogin.startOneKeyLogin(activity)
    }
}

/*
 * When invoked, opens WeChat login via AliLogin.openWxLogin, which also closes the one-key page.
 */
package com.evrato.talkmaster.en.moudle.ali

import androidx.fragment.app.FragmentActivity

class OpenWxLoginAction(private val login: AliLogin,
                        private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        login.openWxLogin(activity)
    }
}

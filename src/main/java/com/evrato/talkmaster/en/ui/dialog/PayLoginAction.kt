/*
 * Starts one-key login through the dialog's AliLogin view model, and the host activity must be a
 * BaseActivity.
 */
package com.evrato.talkmaster.en.ui.dialog

import com.brivaza.base.ui.base.BaseActivity

class PayLoginAction(private val dialog: WelfareDialog) : () -> Unit {
    override fun invoke() {
        dialog.loginViewModel.startOneKeyLogin(dialog.requireActivity() as BaseActivity)
    }
}

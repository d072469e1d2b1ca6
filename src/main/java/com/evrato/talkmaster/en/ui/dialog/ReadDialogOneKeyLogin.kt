/*
 * Starts one-key login through the dialog's AliLogin view model; the hosting activity must be a
 * BaseActivity.
 */
package com.evrato.talkmaster.en.ui.dialog

import com.brivaza.base.ui.base.BaseActivity

class ReadDialogOneKeyLogin(private val dialog: ReadDialog) : () -> Unit {
    override fun invoke() {
        dialog.aliLoginVm.startOneKeyLogin(dialog.requireActivity() as BaseActivity)
    }
}

/*
 * Returns a new LoginAgreeDialog on each call without configuring it, typed as BaseDialog so it
 * fits a list of dialog suppliers.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.ui.dialog.LoginAgreeDialog
import unnamed.Supplier

object LoginAgreeDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        return LoginAgreeDialog()
    }
}

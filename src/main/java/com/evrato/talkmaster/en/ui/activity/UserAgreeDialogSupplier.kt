/*
 * Supplies a UserAgreeDialog on each call through its newInstance factory rather than a
 * constructor, typed as a BaseDialog.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.core.ui.UserAgreeDialog
import unnamed.Supplier

object UserAgreeDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        return UserAgreeDialog.newInstance()
    }
}

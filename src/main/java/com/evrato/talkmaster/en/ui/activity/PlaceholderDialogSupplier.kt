/*
 * Returns a new PlaceholderDialog on each call with no settings applied, typed as a BaseDialog
 * supplier.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import unnamed.PlaceholderDialog
import unnamed.Supplier

object PlaceholderDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        return PlaceholderDialog()
    }
}

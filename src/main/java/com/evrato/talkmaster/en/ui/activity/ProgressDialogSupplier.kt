/*
 * Creates a ProgressDialog, sets its progress to 40 and returns it.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import unnamed.ProgressDialog
import unnamed.Supplier

object ProgressDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        val dialog = ProgressDialog()
        dialog.progress = 40
        // refreshProgress is called only when the dialog is added and not detached; when that is
        // not the case, only the progress value is set.
        if (dialog.isAdded && !dialog.isDetached) {
            dialog.refreshProgress()
        }
        return dialog
    }
}

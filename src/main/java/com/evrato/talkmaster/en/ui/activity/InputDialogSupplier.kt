/*
 * Creates a new InputDialog on each call, with a hint and a title set and a cancel callback
 * attached.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import unnamed.InputDialog
import unnamed.Supplier

object InputDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        val dlg = InputDialog()
        dlg.hint = "测试"
        dlg.title = "标题"
        // onCancel runs EmptyCancelSupplier, so cancelling triggers no extra work here.
        dlg.onCancel = EmptyCancelSupplier
        return dlg
    }
}

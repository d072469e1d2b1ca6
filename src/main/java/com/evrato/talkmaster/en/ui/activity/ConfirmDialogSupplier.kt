/*
 * Builds a new ConfirmDialog on each call with a message, a title and two buttons, and returns it
 * as a BaseDialog supplier of the kind TestActivity.showNextDialog takes.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.dialogs.ConfirmDialog
import unnamed.Supplier

object ConfirmDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        val confirm = ConfirmDialog()
        confirm.message = "测试"
        confirm.title = "测试"
        // Only the right button gets highlight = true; the left button is set without it.
        confirm.setRightButton("测试", highlight = true)
        confirm.setLeftButton("算了")
        return confirm
    }
}

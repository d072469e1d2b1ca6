/*
 * Builds a SelectListDialog from a two-item list and a title, and sends selection changes to
 * SelectionChangeHandler, which ignores them.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.dialogs.SelectListDialog
import unnamed.Supplier

object SelectListDialogSupplier : Supplier<BaseDialog<*>> {
    override fun invoke(): BaseDialog<*> {
        return SelectListDialog.create(
            arrayListOf("测试1", "测试1"),
            "标题",
            onChange = SelectionChangeHandler
        )
    }
}

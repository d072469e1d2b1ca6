package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog

/**
 * A two-button ConfirmDialog: [leftText] and [rightText] each run their action and close it. With no
 * [msg] the message is empty (ConfirmDialog closes at once when it has none).
 */
fun FragmentActivity.alert(
    title: String,
    msg: String? = null,
    leftText: String,
    leftAction: (() -> Unit)?,
    rightText: String,
    rightAction: (() -> Unit)?,
) {
    ConfirmDialog().apply {
        this.title = title
        message = msg ?: ""
        setLeftButton(text = leftText, onClick = leftAction)
        setMiddleButton(visible = false)
        setRightButton(text = rightText, onClick = rightAction)
        showDialog(supportFragmentManager, "dialog_alert")
    }
}

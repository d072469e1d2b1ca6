package com.evrato.talkmaster.en.ui.activity

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup

/** Sizes a shown dialog's window to the screen width (TalkerSettingActivity). */
object DialogHelper {
    fun fitDialogWidth(activity: Activity, dialog: Dialog) {
        dialog.window?.setLayout(
            (activity.resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/*
 * Shows an app-update prompt for the AppUpdateInfo handed to newInstance. initView fills in the
 * update notes and wires the buttons: cancel and the close icon both call onIgnore and then
 * dismiss, while confirm goes to MultiClickListener. Both callbacks default to no-ops, so the
 * caller must assign them before the dialog is shown.
 */
package com.evrato.talkmaster.en.core.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isGone
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import com.evrato.talkmaster.en.databinding.DialogUpdateBinding
import unnamed.MultiClickListener
import unnamed.ShapeStyle

class UpdateDialog : BaseDialog<DialogUpdateBinding>() {
    var onConfirm: () -> Unit = {}
    var onIgnore: () -> Unit = {}

    var updateInfo: AppUpdateInfo? = null

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(updateInfo: AppUpdateInfo): UpdateDialog {
            val params = ShapeStyle().apply {
                enabled = false
                strokeColor = MATCH_PARENT
                backgroundColor = MATCH_PARENT
                background = ColorDrawable(0x55000000)
            }
            return UpdateDialog().apply {
                dialogParams = params
                this.updateInfo = updateInfo
            }
        }
    }

    override fun initView(view: View) {
        // updateInfo is only set by newInstance, so a dialog built any other way closes itself at
        // once instead of failing on the !! reads below.
        if (updateInfo == null) {
            dismiss()
            return
        }
        vb.apply {
            // A forced update hides the cancel button; an optional update (forceUpdate false)
            // shows it.
            btnUpdateCancel.isGone = updateInfo!!.forceUpdate
            // The progress bar stays hidden until a download is started from the confirm path.
            pbDownloadProgressbar.isGone = true

            tvUpdateAppInfo.text = updateInfo!!.updateContent

            btnUpdateCancel.setOnClickListener {
                onIgnore()
                dismiss()
            }
            // Confirm does not dismiss: it runs onConfirm and starts the download (MultiClickListener case 3).
            btnUpdateConfirm.setOnClickListener(MultiClickListener(this@UpdateDialog, this))
            ivUpdateClose.setOnClickListener {
                onIgnore()
                dismiss()
            }
        }

    }
}

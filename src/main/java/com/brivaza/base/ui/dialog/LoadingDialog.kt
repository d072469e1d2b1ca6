package com.brivaza.base.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Shows a loading dialog over [activity] while a block runs in the activity's scope. */
class LoadingDialog(private val activity: FragmentActivity) {

    fun execute(block: suspend () -> Unit) {
        val dialog = unnamed.LoadingDialog()
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "dialog_loading")
        activity.lifecycleScope.launch {
            try {
                block()
            } finally {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}

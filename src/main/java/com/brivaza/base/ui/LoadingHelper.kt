/*
 * Shows a LoadingDialog only after a delay, so work that calls dismiss before the delay ends never
 * shows it. show records a pending request in loading and launches a coroutine in the host's
 * lifecycle scope. After the delay, the coroutine shows the dialog only if loading is still set,
 * the dialog is not already added and the fragment manager has not saved state. dismiss clears the
 * pending flag and closes any dialog that is not being removed.
 */
package com.brivaza.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadingDialog

class LoadingHelper(private var delayMillis: Long = 200) {

    /**
     * 未显示的时候cancel
     */

    private var loading = false

    /**
     * Created on the first show and reused by later ones; it is kept after dismiss.
     */
    private var dialog: LoadingDialog? = null

    fun dismiss(){
        loading = false
        val pd = dialog ?: return
        // Dismissing after state is saved would throw, so the call is skipped and the dialog stays
        // up.
        if (pd.isRemoving || pd.isStateSaved) {
            return
        }
        dialog?.dismiss()
    }

    fun show(
        fragment: Fragment,
        delayMillis: Long? = null,
        cancelable: Boolean = false,
    ) {
        if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) {
            return
        }
        startShow(fragment.childFragmentManager, fragment.lifecycleScope, delayMillis?:this.delayMillis, cancelable)
    }

    fun show(
        activity: FragmentActivity,
        delayMillis: Long? = null,
        cancelable: Boolean = false,
    ) {
        if (activity.supportFragmentManager.isStateSaved) {
            return
        }
        startShow(activity.supportFragmentManager, activity.lifecycleScope, delayMillis ?: this.delayMillis, cancelable)
    }

    fun startShow(
        manager: FragmentManager,
        scope: LifecycleCoroutineScope,
        delayMillis: Long,
        cancelable: Boolean
    ) {
        loading = true
        scope.launch {
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            synchronized(this@LoadingHelper) {
                if (dialog?.isAdded == true) {
                    return@launch
                }
                if (!loading || manager.isStateSaved) {
                    return@launch
                }
                // show commits the dialog asynchronously, so a second coroutine from a repeated
                // show call may still see isAdded false. Clearing the flag here makes that second
                // coroutine stop at the check above.
                loading = false
                dialog = dialog ?: LoadingDialog()
                dialog!!.isCancelable = cancelable
                dialog!!.show(manager, "loading")
            }
        }
    }
}

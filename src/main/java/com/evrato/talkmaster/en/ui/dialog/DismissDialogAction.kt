/*
 * Function object that dismisses the wrapped dialog each time it is invoked.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.app.Dialog

class DismissDialogAction(val dialog: Dialog):  () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

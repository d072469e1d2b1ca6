package unnamed

import android.view.View

/**
 * InputDialog's buttons: DEFAULT_FLAG confirms with the typed text, 1 cancels; both close the dialog.
 */
class InputDialogClick(private val dialog: InputDialog, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (flag == InputDialog.DEFAULT_FLAG) {
            dialog.onConfirm?.invoke(dialog.vb.etInput.text.toString())
        } else {
            dialog.onCancel?.invoke()
        }
        dialog.dismissAllowingStateLoss()
    }
}

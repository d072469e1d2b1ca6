package unnamed

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The DialogFragment base of the app's dialogs, giving BaseDialog the DialogFragment state it reads
 * under DialogFragment's own field names.
 */
open class BaseDialog2 : DialogFragment() {

    /** Fragment's super-call flag: a dialog that skips super.onActivityCreated sets it itself. */
    protected var mCalled: Boolean
        get() = calledField.getBoolean(this)
        set(value) = calledField.setBoolean(this, value)

    protected val mDismissed: Boolean get() = dismissedField.getBoolean(this)

    protected val mDialog: Dialog? get() = dialog

    protected fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** Whether back and outside touches may cancel the dialog. */
    protected fun applyEnabled(enabled: Boolean) {
        isCancelable = enabled
    }

    private companion object {
        val calledField = Fragment::class.java.getDeclaredField("mCalled").apply { isAccessible = true }
        val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed").apply { isAccessible = true }
    }
}

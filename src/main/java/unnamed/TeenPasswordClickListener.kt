package unnamed

import android.view.View
import com.evrato.talkmaster.en.utils.TeenUtils

/**
 * TeenPasswordDialog's buttons: mode 0 cancels; mode 1 confirms. With no stored password the typed
 * one is saved and passes; otherwise it passes only when it equals the stored one.
 */
class TeenPasswordClickListener(private val dialog: TeenPasswordDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == TeenPasswordDialog.DEFAULT_MODE) {
            dialog.onCancel?.invoke()
        } else {
            val input = dialog.binding?.editDialogPsw?.text?.toString().orEmpty()
            val saved = TeenUtils.getTeenPassword()
            val pass = if (StringUtils.isEmpty(saved)) {
                TeenUtils.sp.put("teen_psw", input)
                true
            } else {
                input == saved
            }
            dialog.onResult?.invoke(pass)
        }
        dialog.dismissAllowingStateLoss()
    }
}

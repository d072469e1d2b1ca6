/*
 * Drives the verify-code widget from VerifyCodeVm state: each state sets the frame's clickability,
 * the progress indicator and the get-code button's enabled flag and visibility. INITED and SUCCESS
 * both re-enable everything, differing only in label and in color, primary text versus error
 * color. LOADING hides the button behind the progress, and any other value, null included,
 * disables the widget with tertiary color.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.brivaza.base.utils.resolveAttrData
import com.evrato.talkmaster.en.databinding.LayoutVerifyCodeBinding
import com.evrato.talkmaster.en.vms.VerifyCodeVm

class VerifyCodeObserver<T>(
    private val binding: LayoutVerifyCodeBinding,
    private val context: Context
) : Observer<T> {
    override fun onChanged(t: T) {
        // The value is cast to a nullable State, so a non-State value throws ClassCastException
        // instead of reaching else.
        when (t as VerifyCodeVm.State?) {
            VerifyCodeVm.State.INITED -> {
                binding.frame.isClickable = true
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.text = "获取验证码"
                // The color is resolved from a theme attribute against the given context on each
                // state change.
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.textColorPrimary, context))
            }

            VerifyCodeVm.State.SUCCESS -> {
                binding.frame.isClickable = true
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.text = "重新获取"
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.colorError, context))
            }

            // While the code is requested the frame stays unclickable and shows the progress, so a
            // second request cannot start.
            VerifyCodeVm.State.LOADING -> {
                binding.frame.isClickable = false
                binding.progress.visibility = View.VISIBLE
                binding.getCodeButton.isEnabled = false
                // Text and color are left untouched here, so the button reappears with whatever
                // the previous state set.
                binding.getCodeButton.visibility = View.GONE
            }

            else -> {
                // The countdown (and null): everything is disabled and the button keeps the text
                // VerifyCodeObserver2 gives it.
                binding.frame.isClickable = false
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = false
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.textColorTertiary, context))
            }
        }
    }
}

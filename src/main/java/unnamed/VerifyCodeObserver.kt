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
        // A null value falls to the else branch, and a non-State value throws ClassCastException.
        when (t as VerifyCodeVm.State?) {
            VerifyCodeVm.State.INITED -> {
                binding.frame.isClickable = true
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.text = "获取验证码"
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.textColorPrimary, context))
            }

            VerifyCodeVm.State.SUCCESS -> {
                binding.frame.isClickable = true
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.text = "重新获取"
                // Resend shows error colouring where idle uses the primary text colour.
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.colorError, context))
            }

            // The frame stays unclickable during the countdown, so a new code cannot be requested
            // until the state changes.
            VerifyCodeVm.State.COUNTER -> {
                binding.frame.isClickable = false
                binding.progress.visibility = View.VISIBLE
                binding.getCodeButton.isEnabled = false
                binding.getCodeButton.visibility = View.GONE
            }

            else -> {
                // For null or any other state, everything is disabled and the button text is left
                // as it was.
                binding.frame.isClickable = false
                binding.progress.visibility = View.GONE
                binding.getCodeButton.isEnabled = false
                binding.getCodeButton.visibility = View.VISIBLE
                binding.getCodeButton.setTextColor(resolveAttrData(android.R.attr.textColorTertiary, context))
            }
        }
    }
}

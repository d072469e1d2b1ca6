/*
 * Click handler for the redeem-code screen whose behaviour is chosen by mode. Mode 0 submits the
 * code typed in the input field to the redeem view model. Any other mode pastes the clipboard text
 * into that field.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.ui.activity.RedeemCodeActivity
import com.evrato.talkmaster.en.ui.activity.active

/**
 * 兑换码页面相关点击事件监听器
 */
class RedeemCodeClickListener(
    val activity: RedeemCodeActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                val code = binding.editCode.text.toString()
                // Blank input, including input that is only whitespace, shows a toast and sends
                // nothing.
                if (code.isBlank()) {
                    activity.showSuccessToast("请输入兑换码")
                } else {
                    activity.redeemVm.active(code)
                }
            }

            else -> {
                val binding = activity.binding
                val editText = binding.editCode
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboard.primaryClip
                // With no clip, an empty clip, or a first item that cannot be turned into text,
                // the text is an empty string, which clears the field.
                val text: CharSequence = if (primaryClip != null && primaryClip.itemCount > 0) {
                    primaryClip.getItemAt(0).coerceToText(activity) ?: ""
                } else {
                    ""
                }
                editText.setText(text)
            }
        }
    }
}

/*
 * Asks the user to accept a user agreement and a privacy agreement. The companion show builds an
 * HTML message with one link to each document, puts it into a DialogLoginAgreeBinding and attaches
 * the confirm and close handlers. initView calls show with this dialog's binding, its onConfirm
 * property and dismiss as the cancel action.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogLoginAgreeBinding
import unnamed.AppContextHolder
import unnamed.ApiUrls
import unnamed.CloseClickListener
import unnamed.MultiClickListener
import unnamed.ScreenUtils
import unnamed.ShapeStyle

class LoginAgreeDialog: BaseDialog<DialogLoginAgreeBinding>(
    ShapeStyle().apply {
        val context = AppContextHolder.instance.context
        /**
         * The value is 90% of the screen width, truncated: a 1080-pixel screen gives 972.
         */
        strokeColor = (ScreenUtils.getScreenWidth(context) * 0.9).toInt()
        backgroundColor = WindowManager.LayoutParams.WRAP_CONTENT
        textColor = Gravity.CENTER
        radius = 0.7f
        borderColor = R.style.AppDialogTheme
        enabled = false
        visible = false
    }
) {
    companion object {
        fun show(context: Context, binding: DialogLoginAgreeBinding, onConfirm: ()->Unit, onCancel: ()->Unit) {
            val sb = StringBuilder()
            sb.append("请先仔细阅读")
            sb.append(" ")
            // Each link's href is the URL from ApiUrls passed through
            // WebViewActivity.buildInnerUrl, with its quotes escaped in the Kotlin literal.
            sb.append("<a href=\"")
            sb.append(WebViewActivity.buildInnerUrl(context, ApiUrls.instance.userAgreementUrl(context)))
            sb.append("\">")
            sb.append("《用户协议》")
            sb.append("</a>")
            sb.append("和")
            sb.append("<a href=\"")
            sb.append(WebViewActivity.buildInnerUrl(context, ApiUrls.instance.privacyUrl(context)))
            sb.append("\">")
            sb.append("《隐私协议》")
            sb.append("</a>")
            sb.append("，确认是否同意")
            val html = sb.toString()
            binding.apply {
                tvMessage.text = Html.fromHtml(html)
                // Without LinkMovementMethod, the spans from Html.fromHtml are drawn but taps on
                // them are not handled.
                tvMessage.movementMethod = LinkMovementMethod.getInstance()
                buttonConfirm.setOnClickListener(MultiClickListener(onConfirm, onCancel))
                ivClose.setOnClickListener(CloseClickListener(onCancel, 2))
            }
        }

        /**
         * Alias that forwards all four arguments to show unchanged.
         */
        fun setupDialog(context: Context, binding: DialogLoginAgreeBinding, onConfirm: ()->Unit, onCancel: ()->Unit) = show(context, binding, onConfirm, onCancel)
    }
    var onConfirm: (()->Unit)? = null
    override fun initView(view: View) {
        // onConfirm is read when the button is tapped, not here, so it can be set after the dialog
        // is shown. The cancel action dismisses this dialog.
        show(requireContext(), vb, {onConfirm?.invoke();}, {dismiss()})
    }
}

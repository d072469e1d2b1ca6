/*
 * Shows a membership agreement dialog whose message links to the membership agreement page. When a
 * renewal address is passed in the arguments, it also links to a renewal agreement. Confirm
 * dismisses the dialog and then runs the caller's onConfirm callback, while close and cancel only
 * dismiss it.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.resolveAttrData
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogVipAgreeBinding
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import unnamed.ApiUrls
import unnamed.AppContextHolder
import unnamed.BaseTaskHolder
import unnamed.AppInfoUtils
import unnamed.ScreenUtils
import unnamed.ShapeStyle

class VipAgreeDialog : BaseDialog<DialogVipAgreeBinding>(ShapeStyle().apply {
    strokeColor = (ScreenUtils.getScreenWidth(AppContextHolder.instance.context) * 0.9).toInt()
    backgroundColor = ViewGroup.LayoutParams.WRAP_CONTENT
    textColor = Gravity.CENTER
    enabled = false
    visible = false
    radius = 0.7F
    borderColor = R.style.AppDialogTheme
}) {
    // Set by the caller before the dialog is shown; while it is null, confirm only dismisses.
    var onConfirm:(()->Unit)?=null
    override fun initView(view: View) {
        // A missing or non-string key_renewal argument becomes null through the safe cast.
        val renewal = arguments?.get("key_renewal") as? String
        // the cancel button is only offered on the Huawei channel
        vb.buttonCancel.isVisible = "talk_huawei" == AppInfoUtils.getChannel(requireContext())
        vb.buttonCancel.setOnClickListener {
            dismiss()
        }

        // Both agreement names use the theme's textColorLink, so they look like links.
        val colorPrimary = resolveAttrData(android.R.attr.textColorLink, requireContext())
        TextAppendWrapper()
            .append2("为确保您的权益，开通会员前请仔细阅读并同意")
            .append2("《会员协议》", color = colorPrimary) {
                WebViewActivity.startByString(requireContext(),
                    ApiUrls.getVipUrl(requireContext()))
            }
            .apply {
                // The renewal link is appended only when BaseTaskHolder.isEmpty(renewal) returns
                // false, and that same string is parsed as the Uri the web page opens.
                if (!BaseTaskHolder.isEmpty(renewal)) {
                    append2("与")
                    append2("《续费协议》", color = colorPrimary) {
                        WebViewActivity.start(requireContext(), Uri.parse(renewal))
                    }
                }
            }
            .applyTo(vb.tvMessage)

        vb.ivClose.setOnClickListener {
            this@VipAgreeDialog.dismiss()
        }
        vb.buttonConfirm.setOnClickListener {
            // The dialog is dismissed before onConfirm is invoked, so the callback runs after the
            // dismissal has been requested.
            dismiss()
            onConfirm?.invoke()
        }
    }

    companion object{
        const val DEFAULT_INDEX=0
    }

}

/*
 * Shows a consent dialog whose text has tappable links to the user agreement, the privacy policy
 * and a page of rules for minors, each opened in WebViewActivity. Its two buttons pass the dialog
 * to onAgree or onCancel, and the return value decides whether the dialog closes. The text is
 * built once in initView with SpanBuilder and put into tvAgreeInfo.
 */
package com.evrato.talkmaster.en.core.ui

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.SpanBuilder
import com.brivaza.base.utils.resolveAttrData
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.databinding.DialogAgreeBinding
import unnamed.ApiUrls
import unnamed.AppInfoUtils
import unnamed.ShapeStyle

class UserAgreeDialog : BaseDialog<DialogAgreeBinding>() {
    /**
     * Both defaults return false, so if no handler is set, either button only dismisses the
     * dialog.
     */
    var onAgree: (UserAgreeDialog) -> Boolean = { false }
    var onCancel: (UserAgreeDialog) -> Boolean = { false }

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(): UserAgreeDialog {
            val params =
                unnamed.ShapeStyle().apply {
                    strokeColor = MATCH_PARENT
                    backgroundColor = WRAP_CONTENT
                    enabled = false
                    radius = 0.7F
                }
            return UserAgreeDialog().also {
                it.dialogParams = params
            }
        }
    }

    override fun initView(view: View) {
        vb.apply {
            // a callback returning true keeps the dialog open
            btnAgreeConfirm.setOnClickListener {
                if (!onAgree(this@UserAgreeDialog)) dismiss()
            }
            btnAgreeCancel.setOnClickListener {
                if (!onCancel(this@UserAgreeDialog)) dismiss()
            }
        }
        // Both URLs are resolved once, before the text is built, so each link handler opens a
        // fixed string rather than looking the URL up again on every tap.
        val userAgreeUrl = ApiUrls.getUserAgreementUrl(hostActivity())
        val privacyUrl = ApiUrls.getPrivacyUrl(context)
        // The links take the theme's textColorLink, so they match the standard link color of the
        // host activity's theme instead of a hard-coded color.
        val linkColor = resolveAttrData(android.R.attr.textColorLink, hostActivity())
        var span = SpanBuilder().apply {
            append("欢迎您使用${AppInfoUtils.getAppName(App.appHolder.context)}！我们将通过")
            // textSize is in pixels and toInt drops the fraction (42.5 becomes 42), so each link
            // is drawn at about the same size as the text around it.
            appendTextAppearance("《用户协议》", vb.tvAgreeInfo.textSize.toInt(), linkColor) {
                WebViewActivity.startByString(hostActivity(), userAgreeUrl)
            }
            append("和")
            appendTextAppearance("《隐私协议》", vb.tvAgreeInfo.textSize.toInt(), linkColor) {
                WebViewActivity.startByString(hostActivity(), privacyUrl)
            }
            append(
                "帮助您了解我们收集，使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您保存下载及识别设备、安全风险、我们需要申请设备权限和设备信息、如果您同意，请点击下方按钮以接受我们的服务。"
            )
            append("若您是未满18岁的未成年人，请在监护人的指导下阅读并同意以上协议以及")
            appendTextAppearance("《儿童/青少年个人信息保护规则》", vb.tvAgreeInfo.textSize.toInt(), linkColor) {
                WebViewActivity.startByString(hostActivity(), "https://site.example/static/teenager.html")
            }
        }
        vb.tvAgreeInfo.text = span.build()
        // The span click handlers only receive taps when the TextView has a LinkMovementMethod;
        // without this line the links would show but do nothing.
        vb.tvAgreeInfo.movementMethod = LinkMovementMethod.getInstance()
    }
}

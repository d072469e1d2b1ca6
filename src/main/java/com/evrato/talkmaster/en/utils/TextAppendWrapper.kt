/*
 * Builds styled text piece by piece, giving each piece its own ClickSpan with a colour, underline
 * and click action. applyTo then puts the text on a TextView with link movement so that the spans
 * receive taps.
 */
package com.evrato.talkmaster.en.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import unnamed.ClickSpan

class TextAppendWrapper {
    private val builder by lazy { SpannableStringBuilder() }
    /**
     * start and end bound the newest piece, and start always equals the text length before an
     * append. For example, "ab" is spanned over 0–2 and a following "cde" over 2–5.
     */
    private var start = 0
    private var end = 0
    fun append2(
        text: String,
        color: Int? = null,
        underline: Boolean = false,
        onClick: (() -> Unit)? = null,
    ): TextAppendWrapper {
        end += text.length
        val span = ClickSpan(onClick, color, underline)

        builder.append(text)
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start += text.length
        return this
    }

    fun applyTo(textView: TextView) {
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Makes a tapped piece show no selection colour.
        textView.highlightColor = Color.TRANSPARENT
    }
}

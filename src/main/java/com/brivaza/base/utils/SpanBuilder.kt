/*
 * Collects text segments, each with optional character styles over a range of its own text.
 * build() joins them into one SpannableString and places every style at offsets shifted by the
 * lengths of the segments before it.
 */
package com.brivaza.base.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.TextAppearanceSpan
import unnamed.SpannedSegment
import unnamed.SupplierSpan

class SpanBuilder {
    val spans = mutableListOf<SpannedSegment>()
    /**
     * start and end index into this segment's own text, not the joined result.
     */
    fun append(text: String, spans: List<CharacterStyle>? = null, start: Int = 0, end: Int = text.length): SpanBuilder {
        this.spans += SpannedSegment(text, spans, start, end)
        return this;
    }

    /**
     * A textSize of -1 leaves the size unset in TextAppearanceSpan, and linkColor follows color
     * unless it is given.
     */
    fun appendTextAppearance(text: String, textSize: Int = -1, color: Int? = null, linkColor: Int? = color, spanId: Int = 0, style: Int = Typeface.NORMAL, action: () -> Unit): SpanBuilder {
        val actionSpan = SupplierSpan(action, spanId)
        val span = TextAppearanceSpan(null, style, textSize, color?.let { ColorStateList.valueOf(it) }, linkColor?.let { ColorStateList.valueOf(it) })
        spans += SpannedSegment(text, listOf(actionSpan, span), 0, text.length)
        return this;
    }

    fun appendColor(text: String, color: Int, size: Int, style: Int?): SpanBuilder {
        val span = TextAppearanceSpan(null, style ?: Typeface.NORMAL, size, ColorStateList.valueOf(color), null)
        append(text, listOf(span))
        return this;
    }

    fun build(): CharSequence {
        val string = SpannableString(spans.joinToString("") { it.text })
        var i = 0;
        // Example: append("ab") then append("cde", styles, 1, 3) gives "abcde" with the styles on
        // 3 to 5, covering "de".
        spans.forEach { f ->
            var i1 = i + f.start
            var j = i1
            f.spans?.forEach {
                string.setSpan(it, j, i + f.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            i += f.text.length
        }
        return string
    }
}

package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A span of TextAppendWrapper: runs [onClick] when tapped, draws in [color] (if given), underlined or not. */
class ClickSpan(
    private val onClick: (() -> Unit)?,
    private val color: Int?,
    private val underline: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (color != null) ds.color = color
        ds.isUnderlineText = underline
    }
}

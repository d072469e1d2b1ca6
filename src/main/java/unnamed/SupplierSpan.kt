package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span that runs [action]; its look comes from the TextAppearanceSpan beside it. */
class SupplierSpan(private val action: () -> Unit, val spanId: Int) : ClickableSpan() {

    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

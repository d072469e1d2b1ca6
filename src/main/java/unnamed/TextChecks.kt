package unnamed

/** True for null or "". */
@JvmName("isEmptyTextOf")
fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

fun CharSequence?.isEmptyText(): Boolean = isNullOrEmpty()

/** Price text for the package list; the iOS design's bold price does not apply here, so the text is kept. */
fun setTextPaintBoldIfDesignIos(text: String): CharSequence = text

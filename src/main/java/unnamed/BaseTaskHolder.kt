package unnamed

/** Small text helpers shared by the talk model and the UI. */
object BaseTaskHolder {
    /** True for null or "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** A string as long as [content], made only of [maskChar]. */
    @JvmStatic
    fun mask(content: String, maskChar: Char): String = maskChar.toString().repeat(content.length)
}

package unnamed

/** String joining helpers; a null part adds nothing. */
object StringUtils {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "" }

    @JvmStatic
    fun join(vararg parts: String?): String = concat(*parts)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

/*
 * Both checks treat null as empty; isBlank also counts whitespace-only text as blank.
 */
package unnamed

/** Null-safe string checks. */
object StringUtils3 {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str == null || str.isBlank()
}

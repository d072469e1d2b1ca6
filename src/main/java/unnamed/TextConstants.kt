package unnamed

/**
 * Process-wide mutable text slots that start null, exposed to Java as plain static fields.
 */
object TextConstants {
    @JvmField
    var FIRST_TEXT: String? = null
    @JvmField
    var SECOND_TEXT: String? = null
}

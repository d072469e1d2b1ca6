package unnamed

import android.content.Context

/**
 * Process-wide mutable text slots that start null, exposed to Java as plain static fields.
 */
object TextConstants {
    @JvmField
    var FIRST_TEXT: String? = null
    @JvmField
    var SECOND_TEXT: String? = null

    /** The distribution channel: the p_channel meta-data, or the channel when it is missing or DEFAULT ("test" without either). */
    @JvmStatic
    fun getDistribution(context: Context): String = SECOND_TEXT
        ?: AppInfoUtils.getMetaData(context, "p_channel")?.takeIf { it != "DEFAULT" }
        ?: AppInfoUtils.getMetaData(context, "channel")?.takeIf { it.isNotEmpty() }
        ?: "test"
}

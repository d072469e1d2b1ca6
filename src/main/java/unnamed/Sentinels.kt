/*
 * Shared singleton Sentinel markers for a false condition and an empty list.
 */
package unnamed

object Sentinels {
    @JvmField
    val CONDITION_FALSE: Any = Sentinel("CONDITION_FALSE")
    @JvmField
    val LIST_EMPTY: Any = Sentinel("LIST_EMPTY")
}

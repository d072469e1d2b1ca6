/*
 * Singleton Sentinel markers for null, uninitialized and done states.
 */
package unnamed

object StateMarkers {
    @JvmField
    val NULL: Sentinel = Sentinel("NULL")
    @JvmField
    val UNINITIALIZED: Sentinel = Sentinel("UNINITIALIZED")
    @JvmField
    val DONE: Sentinel = Sentinel("DONE")
}

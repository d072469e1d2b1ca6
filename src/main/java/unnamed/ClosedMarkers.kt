/*
 * Holds a single shared Sentinel named CLOSED, exposed to Java as a static field.
 */
package unnamed

object ClosedMarkers {
    @JvmField
    val closedMarker = Sentinel("CLOSED")
}

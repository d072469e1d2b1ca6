/*
 * Wraps any value, null included, and renders it as Empty[value] in toString.
 */
package unnamed

internal class EmptyMarker(val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}

/*
 * Immutable pair of an int index and a value, with data-class equality and copy.
 */
package unnamed

data class IndexedValue<out T>(public val index: Int, public val value: T)

/*
 * Subtype of SharedFlowSource that adds no members and is covariant in its type.
 */
package unnamed

interface StateSource<out T> : SharedFlowSource<T>

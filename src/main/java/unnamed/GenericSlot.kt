/*
 * Declares an internal generic class implementing SharedFlowSource with no members.
 */
package unnamed

internal class GenericSlot<S> : SharedFlowSource<S>

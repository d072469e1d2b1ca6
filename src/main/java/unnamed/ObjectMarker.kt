/*
 * A Flow of nullable values, declared with no members.
 */
package unnamed

class ObjectMarker : Flow<Any?>

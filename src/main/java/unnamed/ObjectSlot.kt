/*
 * A Flow of nullable values, declared with no members.
 */
package unnamed

class ObjectSlot : Flow<Any?>

package unnamed

/**
 * The spoken pieces of one reply, in order (AudioManager's node list). cursor counts the pieces
 * already handed to the player; windowSize is how many pieces past it are synthesised ahead.
 */
class VoiceBuffer<T>(val windowSize: Int) {
    val items: MutableList<T> = mutableListOf()
    var cursor: Int = 0

    /** Pieces handed out so far (BufferSnapshot). */
    val count: Int get() = cursor
    val size: Int get() = synchronized(this) { items.size }

    /** The piece at cursor, or null when there is none yet. */
    fun peek(): T? = synchronized(this) { items.getOrNull(cursor) }

    fun value(): List<T> = items

    /** A copy holding the same pieces and cursor, for a snapshot the list view can keep. */
    fun copy(): VoiceBuffer<T> = synchronized(this) {
        VoiceBuffer<T>(windowSize).also { it.items.addAll(items); it.cursor = cursor }
    }
}

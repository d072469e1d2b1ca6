/*
 * Captures a VoiceBuffer together with a timestamp and a full flag, and reads the buffer's items
 * while holding the buffer's lock. snapshot, nodes and getSnapshot all return the same list. reqId
 * and queue are other names for timestamp and buffer.
 */
package unnamed

import kotlin.math.min

class BufferSnapshot(
    val timestamp: Long,
    val isFull: Boolean,
    val buffer: VoiceBuffer<VoiceItem>
){
    /** Talker's and the chat list's names. */
    @get:JvmName("snapshotList")
    val snapshot: List<VoiceItem> get() = getSnapshot()
    val reqId: Long get() = timestamp
    val queue: VoiceBuffer<VoiceItem> get() = buffer
    fun nodes(): List<VoiceItem> = getSnapshot()

    fun getSnapshot():List<VoiceItem>{
        synchronized(buffer){
            // A full buffer yields its first count items, capped at the list size; count 5 with 3
            // items gives 3. A full buffer with no items or a count of 0 yields an empty list. A
            // buffer that is not full yields its whole item list.
            if (isFull && buffer.items.isNotEmpty() && buffer.count > 0){
                return buffer.items.subList(0, min(buffer.count, buffer.items.size))
            }
            return if (!isFull){
                buffer.items
            }else{
                emptyList()
            }
        }
    }
}

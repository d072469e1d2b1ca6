/*
 * A lock-free linked-list segment that packs its pointer count into one atomic int, in the bits
 * from 16 upward. The segment counts as removed when that int equals maxSlots and the segment is
 * not the tail. decPointers reports when this state is reached, and tryIncPointers refuses to add
 * a pointer once it holds.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public abstract class SegmentBase<S : SegmentBase<S>>(
    val id: Long,
    prev: S?,
    pointers: Int
) : LockFreeLinkedListNode<S>(prev) {

    // the pointer count is kept in the bits above POINTERS_SHIFT
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT

    override val isRemoved: Boolean get() = cleanedAndPointers == maxSlots && !isTail

    abstract val maxSlots: Int

    fun decPointers(): Boolean {
        // Subtracting POINTERS_MASK removes one pointer. For example, with maxSlots 16 and the int
        // at 65552, it drops to 16 and the call returns true unless this is the tail.
        val result = cleanedAndPointersUpdater.addAndGet(this, -POINTERS_MASK)
        return result == maxSlots && !isTail
    }

    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointers
            // The check and the CAS retry together on contention, so a pointer is never added to a
            // segment already in the removed state.
            if (cur == maxSlots && !isTail) return false
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + POINTERS_MASK)) return true
        }
    }

    companion object {
        private const val POINTERS_SHIFT = 16
        private const val POINTERS_MASK = 1 shl POINTERS_SHIFT

        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<SegmentBase<*>> =
            AtomicIntegerFieldUpdater.newUpdater(SegmentBase::class.java, "cleanedAndPointers")
    }
}

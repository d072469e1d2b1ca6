package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a concurrent doubly-linked list; [remove] unlinks removed nodes from their neighbours.
 */
abstract class LockFreeLinkedNode<N : LockFreeLinkedNode<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    /** Returns the next node, or `null` if there is none or the list was closed. */
    @Suppress("UNCHECKED_CAST")
    fun getNext(): N? {
        val next = _next
        // The closed marker is reported as no next node.
        if (next === ClosedMarker.CLOSED) {
            return null
        }
        return next as N?
    }

    fun isTail(): Boolean = getNext() == null

    fun remove() {
        var prev: LockFreeLinkedNode<*>?
        var next: LockFreeLinkedNode<*>
        do {
            // Find the closest non-removed node on the left
            prev = _prev as LockFreeLinkedNode<*>?
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev as LockFreeLinkedNode<*>?
            }
            // Find the closest non-removed node on the right
            next = getNext() ?: return
            while (next.isRemoved()) {
                next = next.getNext() ?: break
            }
            // Links the nearest live neighbours around the removed run; the loop repeats if either
            // was removed meanwhile.
            next._prev = prev
            if (prev != null) {
                prev._next = next
            }
        } while (next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved())
    }

    abstract fun isRemoved(): Boolean

    companion object {
        /**
         * Field updaters find fields by name, so renaming _next or _prev breaks them at runtime.
         */
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedNode::class.java, Any::class.java,
            "_next"
        )

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedNode::class.java, Any::class.java,
            "_prev"
        )

        @JvmStatic
        fun nextOrClosed(node: LockFreeLinkedNode<*>): Any? {
            return node._next
        }
    }
}

package unnamed

import java.util.concurrent.atomic.AtomicReference

@PublishedApi
internal object SegmentPool {
    /** The maximum number of bytes to pool. */
    const val MAX_SIZE = 64 * 1024

    /** A sentinel segment to indicate that the linked list is currently being modified. */
    val LOCK = PooledSegment(ByteArray(0), 0, 0, shared = false, owner = false)

    /** Number of hash buckets, always a power of two. */
    val hashBucketCount: Int

    /** Heads of the singly-linked lists of pooled segments, one per hash bucket. */
    val hashBuckets: Array<AtomicReference<PooledSegment?>>

    init {
        // The smallest power of two that is not less than the number of processors.
        hashBucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
        // For example, 6 processors give highestOneBit(11) = 8 buckets.
        hashBuckets = Array(hashBucketCount) { AtomicReference() }
    }

    @JvmStatic
    fun take(): PooledSegment {
        val hashBucket = poolForCurrentThread()
        // Swapping in LOCK gives this thread sole hold of the bucket; a concurrent take or recycle
        // that sees LOCK backs off.
        val first = hashBucket.getAndSet(LOCK)

        if (first === LOCK) {
            return PooledSegment() // We didn't acquire the pooled segment. Allocate a new one.
        } else if (first == null) {
            hashBucket.set(null) // We acquired an empty pool.
            return PooledSegment() // Pool is empty. Allocate a new segment.
        } else {
            // Writing the new head also releases the lock taken by getAndSet above.
            hashBucket.set(first.next) // 'first' was non-null. This sets the head to either null or non-null.
            // Callers get an unlinked segment, which recycle later requires.
            first.next = null
            first.byteCount = 0
            return first
        }
    }

    @JvmStatic
    fun recycle(segment: PooledSegment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val localHashBucket = poolForCurrentThread()
        val localFirst = localHashBucket.get()

        if (localFirst === LOCK) return // A take() is currently in progress.

        // The head's byteCount holds the bucket's total. For example, a head of 57344 makes the
        // new head 65536, so the next recycle is refused.
        val byteCount = if (localFirst != null) localFirst.byteCount else 0
        if (byteCount >= MAX_SIZE) return // Pool is full.

        segment.next = localFirst
        segment.pos = 0
        segment.byteCount = byteCount + 8192 // capacity of one segment

        // Fails if another thread changed the head meanwhile; the segment is then dropped, not
        // retried.
        if (!localHashBucket.compareAndSet(localFirst, segment)) {
            segment.next = null // We failed to recycle the segment.
            return
        }
    }

    /** Returns the pool for the current thread. */
    fun poolForCurrentThread() =
        hashBuckets[(Thread.currentThread().id and (hashBucketCount - 1L)).toInt()]
}

/*
 * A concurrent hash map holding its keys through weak references, using open addressing with
 * downward linear probing over atomic arrays. Reads and most writes are lock-free CAS operations
 * on the Table held in core. When a table reaches its load threshold or is being moved, putEntry
 * returns REHASH. The write then falls back to putSynchronized, which resizes under the map's lock
 * and publishes the new table. Resizing boxes every value in place, so writers still on the old
 * table retry while readers unwrap boxes and keep seeing values. Entries whose keys were collected
 * are cleared lazily as probes pass them.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

class WeakConcurrentMap<K : Any, V : Any> : WeakMapBase<K, V> {

    /**
     * Changed only through SIZE_UPDATER: it rises when put finds no previous value and falls on
     * remove or when a collected key's value is cleared.
     */
    @Volatile
    private var _size = 0

    /**
     * When non-null, every WeakKeyReference created by putEntry is registered with it; the no-arg
     * constructor leaves it null.
     */
    val queue: ReferenceQueue<K>?

    @Volatile
    var core: Any

    class SimpleEntry<K, V>(override val key: K, override val value: V) : MutableMap.MutableEntry<K, V> {
        override fun setValue(newValue: V): V = notImplemented()
    }

    /**
     * Read-only view built by applying transform to each live key and value; iteration walks the
     * table core holds when iterator() is called, so a later resize is not reflected.
     */
    inner class EntryCollection<E>(private val transform: BinaryFunction<K, V, E>) :
        AbstractCollectionBase<E>() {
        override fun add(element: E): Boolean = notImplemented()

        override val size: Int
            get() = this@WeakConcurrentMap.size

        override fun iterator(): MutableIterator<E> =
            (this@WeakConcurrentMap.core as Table).TransformIterator(transform)
    }

    companion object {
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            WeakConcurrentMap::class.java,
            "_size"
        )
        val LOAD_UPDATER = AtomicIntegerFieldUpdater.newUpdater(Table::class.java, "load")
    }

    /**
     * Parallel key and value arrays of one power-of-two capacity, value slot i belonging to key
     * slot i; key slots are filled once and never emptied here.
     */
    inner class Table(val capacity: Int) {
        /**
         * For capacity 16, numberOfLeadingZeros is 27, so shift is 28 and indexFor keeps the top 4
         * bits, 0..15; this covers every slot only for power-of-two capacities.
         */
        val shift = Integer.numberOfLeadingZeros(capacity) + 1

        /**
         * For 16 slots the limit is 10, so claiming an eleventh key slot makes putEntry return
         * REHASH.
         */
        val threshold = capacity * 2 / 3

        val keys: AtomicReferenceArray<WeakKeyReference<K>?> = AtomicReferenceArray<WeakKeyReference<K>?>(capacity)
        val values: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(capacity)

        @Volatile
        private var load = 0

        // Multiplicative hashing: the top bits of the product select the slot
        fun indexFor(hash: Int): Int {
            return (hash * -0x61c88647).ushr(shift)
        }

        // Linear probing downwards; returns REHASH when this table is full or being moved
        fun putEntry(
            key: K,
            value: V?,
            entry: WeakKeyReference<K>?
        ): Any? {
            var index = indexFor(key.hashCode())
            var loaded = false
            var entryVar: WeakKeyReference<K>? = entry

            while (true) {
                val current = keys.get(index)
                // An empty key slot ends the probe with the key absent, so a removal has nothing
                // to do.
                if (current == null) {
                    if (value == null) {
                        return null
                    } else if (!loaded) {
                        while (true) {
                            val load = this.load
                            if (load >= threshold) {
                                return REHASH
                            } else if (
                                LOAD_UPDATER.compareAndSet(
                                    this@Table, load, load + 1
                                )
                            ) {
                                break
                            }
                        }
                        loaded = true
                    }
                    // Resize passes in the existing reference so a moved key keeps it; otherwise a
                    // new one is registered with queue.
                    if (entryVar == null) {
                        entryVar = WeakKeyReference<K>(key, queue)
                    }
                    // If another thread claimed this slot first, continue re-reads the same index.
                    if (keys.compareAndSet(index, null, entryVar)) {
                        break
                    }
                    continue
                } else {
                    val current1 = current.get()
                    if (key == current1) {
                        // The key may have just been inserted by a racing thread at the slot this
                        // call tried to claim, so any reservation is given back.
                        if (loaded) {
                            LOAD_UPDATER.decrementAndGet(this@Table)
                        }
                        break
                    } else if (current1 == null) {
                        removeStale(index)
                    }
                }
                if (index == 0) {
                    index = capacity
                }
                index--
            }

            // A boxed value means resize is moving this table, so the caller must retry on the new
            // one; otherwise the old value is returned, null meaning a new mapping.
            while (true) {
                val previous = values.get(index)
                if (previous is BoxedBoolean) {
                    return REHASH
                }
                if (values.compareAndSet(index, previous, value)) {
                    return previous
                }
            }
        }

        // Marks every value as moved and copies live entries into a bigger table
        fun resize(): Table {
            resizeLoop@ while (true) {
                // Sized from the live count, not the old capacity: size 10 gives 8 shifted by 2 =
                // 32, and any size below 4 gives 16.
                var capacity = this@WeakConcurrentMap.size
                if (capacity < 4) {
                    capacity = 4
                }
                val ret: Table = Table(Integer.highestOneBit(capacity) shl 2)
                for (index in 0 until this.capacity) {
                    val key: WeakKeyReference<K>? = keys.get(index)
                    val current = key?.get()
                    if (key != null && current == null) {
                        removeStale(index)
                    }
                    var unboxedValue: Any?
                    while (true) {
                        val current1: Any? = values.get(index)
                        if (current1 is BoxedBoolean) {
                            unboxedValue = current1.value
                            break
                        } else {
                            val updatedValue = when (current1) {
                                null -> NULL_BOX
                                true -> TRUE_BOX
                                else -> BoxedBoolean(current1)
                            }
                            if (values.compareAndSet(index, current1, updatedValue)) {
                                unboxedValue = current1
                                break
                            }
                        }
                    }

                    // Only live keys with values are copied, reusing their references; if the new
                    // table hits its threshold, copying restarts with a table sized from the
                    // current size.
                    if (current != null && unboxedValue != null) {
                        @Suppress("UNCHECKED_CAST")
                        val returned = ret.putEntry(current, unboxedValue as V, key)
                        if (returned === REHASH) {
                            continue@resizeLoop
                        }
                    }
                }
                return ret
            }
        }

        /**
         * A null value needs no clearing, and a boxed value is left for resize; otherwise the
         * value is cleared once and size drops.
         */
        fun removeStale(index: Int) {
            while (true) {
                val value = values.get(index)
                if (value == null) {
                    break
                } else if (value is BoxedBoolean) {
                    return
                } else if (values.compareAndSet(index, value, null)) {
                    SIZE_UPDATER.decrementAndGet(this@WeakConcurrentMap)
                    return
                }
            }
        }

        /**
         * Keeps the next entry's key and value cached, so next() returns the pair found by the
         * previous advance even if the slot changed since.
         */
        inner class TransformIterator<E> constructor(transform: BinaryFunction<in K, in V, out E>) :
            MutableIterator<E> {
            private val transform: BinaryFunction<K, V, E>
            lateinit var key: K
            lateinit var value: V
            var index = -1

            /**
             * Index equals capacity only after advance has passed the last live entry.
             */
            override fun hasNext(): Boolean {
                return index < capacity
            }

            override fun next(): E {
                if (index >= capacity) {
                    throw NoSuchElementException()
                }
                val current = key
                val _value = value
                val next = transform(current, _value)
                advance()
                return next
            }

            override fun remove() {
                notImplemented()
            }

            /**
             * Skips empty slots, collected keys and removed values, unwrapping boxed values so
             * iteration during a resize still sees them.
             */
            fun advance() {
                while (true) {
                    index++
                    if (index >= capacity) {
                        break
                    }
                    val current = keys.get(index)
                    if (current == null) {
                        continue
                    }
                    val currentKey: K? = current.get()
                    if (currentKey == null) {
                        continue
                    }
                    key = currentKey

                    val podValue = values.get(index).let { if (it is BoxedBoolean) it.value else it }
                    if (podValue != null) {
                        @Suppress("UNCHECKED_CAST")
                        value = podValue as V
                        break
                    }
                }
            }

            /**
             * Positioning on the first live entry here makes hasNext correct before the first
             * next().
             */
            init {
                @Suppress("UNCHECKED_CAST")
                this.transform = transform as BinaryFunction<K, V, E>
                advance()
            }
        }
    }

    constructor() : this(false)

    constructor(useQueue: Boolean) {
        queue = if (useQueue) ReferenceQueue<K>() else null
        core = Table(16)
    }

    /**
     * Going through remove makes size drop once per entry actually found.
     */
    override fun clear() {
        @Suppress("UNCHECKED_CAST")
        for (key in keys as EntryCollection<K>) {
            remove(key)
        }
    }

    /**
     * Probes the current table downward from the hash slot until the key or an empty key slot;
     * boxed values are unwrapped so reads work during resize, and a removed entry reads as null.
     */
    override fun get(key: K): V? {
        @Suppress("UNCHECKED_CAST")
        val core = this.core as Table
        var index = core.indexFor(key.hashCode())
        var value: V? = null
        while (true) {
            val current = core.keys.get(index)
            if (current == null) {
                break
            }
            val currentKey = current.get()
            if (key == currentKey) {
                val current = core.values.get(index)
                @Suppress("UNCHECKED_CAST")
                value = (if (current is BoxedBoolean) current.value else current) as V?
                break
            }
            if (currentKey == null) {
                core.removeStale(index)
            }
            if (index == 0) {
                index = core.capacity
            }
            index--
        }
        return value
    }

    override fun put(key: K, value: V): V? {
        @Suppress("UNCHECKED_CAST")
        val core = this.core as Table
        var previous: Any? = core.putEntry(key, value, null)
        if (previous === REHASH) {
            previous = putSynchronized(key, value)
        }
        // A null previous value means a new mapping, either in a fresh slot or in one whose value
        // had been removed.
        if (previous == null) {
            SIZE_UPDATER.incrementAndGet(this)
        }
        @Suppress("UNCHECKED_CAST")
        return previous as V?
    }

    override fun remove(key: K): V? {
        @Suppress("UNCHECKED_CAST")
        val core = this.core as Table
        // Removal stores a null value, leaving the key slot claimed; size drops only if a value
        // was there.
        var previous: Any? = core.putEntry(key, null, null)
        if (previous === REHASH) {
            previous = putSynchronized(key, null)
        }
        if (previous != null) {
            SIZE_UPDATER.decrementAndGet(this)
        }
        @Suppress("UNCHECKED_CAST")
        return previous as V?
    }

    override val size: Int
        get() = _size

    @Synchronized
    fun putSynchronized(key: K, value: V?): V? {
        @Suppress("UNCHECKED_CAST")
        var core = this.core as Table
        while (true) {
            val previous: Any? = core.putEntry(key, value, null)
            if (previous !== REHASH) {
                @Suppress("UNCHECKED_CAST")
                return previous as V?
            }
            core = core.resize()
            this.core = core
        }
    }
}

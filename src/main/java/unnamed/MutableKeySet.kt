/*
 * Presents the keys of a MapBuilder as a mutable set whose reads and removals go straight to the
 * map, while adding is refused because a key alone cannot make an entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

public class MutableKeySet<E>(@JvmField val map: MapBuilder<E, *>) : BaseMutableSet<E>()
{

    override fun add(element: E): Boolean
    {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean
    {
        throw UnsupportedOperationException()
    }

    override fun clear()
    {
        map.clear()
    }

    override fun contains(element: E): Boolean
    {
        return map.containsKey(element)
    }

    override val size: Int
        get()
        {
            return map.size
        }

    override fun isEmpty(): Boolean
    {
        return map.isEmpty()
    }

    override fun iterator(): MutableIterator<E>
    {
        return map.keysIterator()
    }

    override fun remove(element: E): Boolean
    {
        // removeKey gives a non-negative result only when the key was present, which becomes true
        // here.
        return map.removeKey(element) >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean
    {
        // Checked first so that a read-only map fails even when nothing would be removed.
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean
    {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}

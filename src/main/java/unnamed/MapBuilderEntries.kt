/*
 * Exposes a MapBuilder's entries as a mutable set view, forwarding queries, removals, clear and
 * iteration straight to the builder, so changes write through to the map. The file-level
 * suppression is what lets it call the builder's internal members. Adding entries through the view
 * is refused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntries<K, V>(private val builder: MapBuilder<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

    /**
     * Both add and addAll always throw; entries can enter only through the builder itself.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()
    override fun clear() { builder.clear() }
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = builder.containsEntry(element)
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = builder.containsAllEntries(elements)
    override val size: Int get() = builder.size
    override fun isEmpty(): Boolean = builder.isEmpty()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = builder.entriesIterator()
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = builder.removeEntry(element)
    /**
     * checkIsMutable runs first so a builder that is no longer mutable fails up front; the
     * inherited logic then removes through this view's iterator, which is the builder's own.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean { builder.checkIsMutable(); return super.removeAll(elements) }
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean { builder.checkIsMutable(); return super.retainAll(elements) }
}

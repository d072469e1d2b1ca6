/*
 * Walks a ShortArray front to back, yielding each element reinterpreted as UShort, e.g. -1 becomes
 * 65535.
 */
package unnamed

class ShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun next(): UShort {
        if (index >= array.size) throw NoSuchElementException("$index")

        return array[index++].toUShort()
    }
}

/*
 * Walks a LongArray from index zero, yielding each element's bits as ULong, so -1L gives
 * ULong.MAX_VALUE.
 */
package unnamed

class LongArrayIterator(val array: LongArray) : Iterator<ULong> {
    var index = 0
    override fun hasNext() = index < array.size

    override fun next(): ULong {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return array[index++].toULong()
    }
}

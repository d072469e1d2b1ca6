/*
 * Walks a byte array front to back, yielding each byte wrapped as an UnsignedByte; index is the
 * position of the next byte and is public and writable.
 */
package unnamed

import java.util.NoSuchElementException

class ByteArrayIterator(
    @JvmField val array: ByteArray
) : Iterator<UnsignedByte> {
    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean = index < array.size
    override fun next(): UnsignedByte {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return UnsignedByte(array[index++])
    }
}

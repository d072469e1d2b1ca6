/*
 * Wraps a byte so that it compares and prints as an unsigned value from 0 to 255.
 */
package unnamed

class UnsignedByte(@JvmField val value: Byte) : Comparable<UnsignedByte> {
    /**
     * Masking with 255 turns -1 into 255, so it sorts above 127, unlike a signed byte comparison.
     */
    override fun compareTo(other: UnsignedByte) =
        (value.toInt() and 255).compareTo((other.value.toInt() and 255))

    override fun equals(other: Any?): Boolean {
        return other is UnsignedByte && (value == other.value)
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = (value.toInt() and 255).toString()
}

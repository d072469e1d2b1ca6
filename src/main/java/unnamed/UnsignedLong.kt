package unnamed

data class UnsignedLong(val value: Long): Comparable<UnsignedLong> {

    // Flipping the sign bit turns the unsigned order into the signed one
    override operator fun compareTo(other: UnsignedLong) =
        (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    /**
     * Prints the unsigned value, so -1 prints as 18446744073709551615.
     */
    override fun toString() = value.toULong().toString()
}

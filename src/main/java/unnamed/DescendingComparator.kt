package unnamed

/**
 * A comparator that compares objects in natural order as specified by their [Comparable] implementation,
 * but in the opposite order to the natural comparator.
 */
object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    /**
     * Reversing descending order yields the natural comparator directly instead of wrapping this
     * one.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}

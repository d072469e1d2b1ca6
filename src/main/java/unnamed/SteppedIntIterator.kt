/*
 * Yields ints from first toward last, moving by step each time, and yields last as its final
 * value.
 */
package unnamed

import java.util.NoSuchElementException

class SteppedIntIterator(first: Int, last: Int, step: Int) : PrimitiveIntIterator() {
    @JvmField
    val step = step
    @JvmField
    val end = last
    @JvmField
    var hasRemaining = if (step > 0) first <= last else first >= last
    @JvmField
    var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    public override fun nextInt(): Int {
        val value = next
        // Example with first 1, last 7 and step 3: it yields 1, then 4, then 7. On reaching 7 it
        // clears hasRemaining, and the next call throws.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}

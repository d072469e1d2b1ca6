/*
 * Helpers for durations packed into one Long: the lowest bit picks milliseconds or nanoseconds,
 * the other bits hold the amount, and two sentinel values mark infinity. The instance members
 * carry no value: every instance compares and tests equal, hashes to zero and prints as zero
 * seconds.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

class DurationValue : Comparable<DurationValue> {
    override fun compareTo(other: DurationValue): Int = compareRaw(0L, 0L)

    override fun equals(other: Any?): Boolean = other is DurationValue

    override fun hashCode(): Int = 0

    override fun toString(): String = "0s"

    companion object {
        @JvmField
        val INFINITE: Long = Long.MAX_VALUE

        @JvmField
        val NEG_INFINITE: Long = -9223372036854775805L

        // the lowest bit tells the unit of the raw value: set for milliseconds, clear for nanoseconds
        @JvmStatic
        fun compareRaw(l: Long, other: Long) : Int {
            val bits = l xor other
            // Reached only when both raw values share a sign but differ in unit, and then the
            // millisecond one counts as larger in magnitude; for example, compareRaw(3, 4) gives
            // 1.
            if (bits >= 0L && (bits.toInt() and 1) != 0) {
                val diff = (l.toInt() and 1) - (other.toInt() and 1)
                return if (isNegative(l)) -diff else diff
            }
            return l.compareTo(other)
        }

        @JvmStatic
        fun isInfinite(l: Long): Boolean = l == INFINITE || l == NEG_INFINITE

        @JvmStatic
        fun convertTo(l: Long, unit: DurationUnit) : Long {
            return when (l) {
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> {
                    // For example, raw 5 drops its unit bit to give 2 milliseconds, which converts
                    // to 2000000 nanoseconds.
                    val value = l shr 1
                    val sourceUnit = if ((l.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
                    unit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
                }
            }

        }

        @JvmStatic
        fun isNegative(l: Long): Boolean = l < 0L
    }
}

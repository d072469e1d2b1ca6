/*
 * Holds small helpers for flows, ordering, arrays and okio segments, plus FlowUtils, which reads
 * system properties. firstMatching stops collection early by throwing an abort that carries a
 * private owner object, and it catches only that abort. FlowUtils builds its methods on one
 * another: getIntProperty calls getLongProperty, and getLongProperty calls getSystemProperty. A
 * missing property, or one whose read is refused, falls back to the default. A value that cannot
 * be parsed, or that lies outside the range, raises an IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException
import okio.SegmentedByteString

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
  // Nulls sort first, so compareNullable(null, 5) is -1 and compareNullable(5, null) is 1. Two
  // nulls, or the same instance twice, give 0.
  if (a === b) return 0
  if (a == null) return -1
  if (b == null) return 1
  @Suppress("UNCHECKED_CAST")
  return (a as Comparable<Any>).compareTo(b)
}

suspend fun <T> Collector<T>.collectFlow(flow: ValueFlow<T>) {
  if (this is GuardedCollector) {
    // collecting into a guarded collector always fails
    throw NullPointerException()
  }
  flow.collect(this)
}

suspend fun <T> ValueFlow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
  // NULL marks that nothing matched yet, so a matching element that is itself null is still
  // returned.
  var result: Any? = NULL
  val owner = Any()
  try {
    collect {
      if (predicate(it)) {
        result = it
        // The owner identity lets the catch below tell this call's abort from one thrown by a
        // nested firstMatching.
        throw AbortFlowException(owner)
      }
    }
  } catch (e: AbortFlowException) {
    if (e.owner !== owner) throw e
  }
  if (result === NULL) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
  @Suppress("UNCHECKED_CAST")
  return result as T
}

fun <T> Array<T>.iterator() : Iterator<T> = ArrayElementIterator(this)

/**
 * Example: (-7).positiveMod(3) gives -7 % 3 = -1, and adding 3 makes it 2.
 */
fun Int.positiveMod(other: Int): Int {
  val mod = this % other
  return if (mod >= 0) mod else mod + other
}

/**
 * Returns the index of the segment that contains the byte at [pos],
 * found by a binary search over the segment directory.
 */
fun SegmentedByteString.segmentIndex(pos: Int): Int {
  val directory = directory
  // Example, if the directory starts [3, 7]: pos 2 gives value 3, an exact hit at index 0. Pos 3
  // gives value 4, with no hit, so low ends at 1.
  val value = pos + 1
  var low = 0
  var high = segments.size - 1

  while (low <= high) {
    // ushr keeps the midpoint non-negative even if the sum overflows Int.
    val mid = (low + high).ushr(1)
    val midValue = directory[mid]
    when {
      midValue < value -> low = mid + 1
      midValue > value -> high = mid - 1
      else -> return mid
    }
  }
  // no exact match: the insertion point is the segment holding the position
  return low
}

object FlowUtils {
  @JvmStatic
  fun getIntProperty(name: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {

    // The range is bounded by Int values, so toInt never truncates a value that passed the check.
    return getLongProperty(name, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
  }

  @JvmStatic
  fun getLongProperty(name: String, defaultValue: Long, min: Long = 1L, max: Long = Long.MAX_VALUE): Long {
    val value = getSystemProperty(name) ?: return defaultValue
    // For example, "abc" fails here, and "0" with the default min 1 fails the range check.
    val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
    if (parsed !in min..max) error("System property '$name' should be in range $min..$max, but is '$parsed'")
    return parsed
  }

  @JvmStatic
  fun getBooleanProperty(name: String, defaultValue: Boolean): Boolean =
    getSystemProperty(name)?.let { java.lang.Boolean.parseBoolean(it) } ?: defaultValue

  @JvmStatic
  fun getSystemProperty(name: String): String? = try {
    System.getProperty(name)
  } catch (e: SecurityException) {
    null
  }

}

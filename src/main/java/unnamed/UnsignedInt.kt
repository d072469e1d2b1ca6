/*
 * Treats the Int as unsigned: flipping the sign bit orders -1 above 1, and masking prints -1 as
 * 4294967295.
 */
package unnamed

@JvmInline
value class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
  override operator fun compareTo(other: UnsignedInt): Int {
    return (value xor Int.MIN_VALUE).compareTo(
      (other.value xor Int.MIN_VALUE))
  }

  override fun toString(): String {
    return this.value.toLong().and(0xff_ff_ff_ffL).toString()
  }
}

package unnamed

/**
 * A value together with a bit mask.
 */
interface MaskedValue {
    val mask: Int

    val value: Int
}

package unnamed

/**
 * The decoding step of the app's hidden strings (ByteXor, DecryptJsonSupplier). Those strings stay
 * encoded in this build: the step is not written, and a call fails.
 */
object ByteCodec {
    @JvmField
    val DEFAULT = ByteCodec

    fun decode(bytes: ByteArray): ByteArray =
        throw UnsupportedOperationException("the app's hidden strings are not decoded in this build")

    @JvmStatic
    fun transform(bytes: ByteArray): ByteArray = decode(bytes)
}

package unnamed

import java.util.Base64

/** Base64 decoding of the app's encoded strings (ByteXor, DecryptJsonSupplier). */
object ByteCodec {
    @JvmField
    val DEFAULT: Base64.Decoder = Base64.getDecoder()

    @JvmStatic
    fun transform(bytes: ByteArray): ByteArray = DEFAULT.decode(bytes)
}

package unnamed

import java.security.MessageDigest

/** Write to this sink to update a [java.security.MessageDigest] for the given algorithm. */
class MessageDigestWrapper(algorithm: String) : ByteSink {

    /**
     * getInstance throws NoSuchAlgorithmException here for an unknown algorithm name.
     */
    @JvmField
    val messageDigest: MessageDigest = MessageDigest.getInstance(algorithm)

    override fun update(input: ByteArray, offset: Int, byteCount: Int) {
        messageDigest.update(input, offset, byteCount)
    }
}

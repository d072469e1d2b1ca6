package unnamed

import java.io.Closeable
import java.io.File
import java.io.InputStream

/** Reads a stream whole, writes bytes to a file, and closes streams quietly. */
object IoUtils {

    /** All bytes of [input], closing it when [close] is set; [listener] is not used. */
    @JvmStatic
    fun readBytes(input: InputStream, close: Boolean, listener: Any?): ByteArray =
        try {
            input.readBytes()
        } finally {
            if (close) input.close()
        }

    @JvmStatic
    fun writeBytes(bytes: ByteArray, file: File) {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}

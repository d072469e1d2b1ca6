package unnamed

import java.io.InputStream
import java.io.OutputStream

/** Copies all of this stream into [out]; false when the copy fails. With [close], both are closed. */
fun InputStream.copyStream(out: OutputStream, close: Boolean): Boolean =
    try {
        copyTo(out)
        out.flush()
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        if (close) {
            IoUtils.closeQuietly(this)
            IoUtils.closeQuietly(out)
        }
    }

@JvmName("copyStreamOf")
fun copyStream(input: InputStream, out: OutputStream, close: Boolean): Boolean = input.copyStream(out, close)

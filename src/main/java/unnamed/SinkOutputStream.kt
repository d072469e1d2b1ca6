/*
 * Adapts a sink to java.io.OutputStream by passing single bytes and byte ranges to it. Flush and
 * close do nothing to the sink.
 */
package unnamed

import okio.u5d1
import java.io.OutputStream

class SinkOutputStream(@JvmField val sink: u5d1) : OutputStream() {
    override fun write(b: Int) {
        sink.ډ(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.ڇ(data, offset, byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }

    override fun toString(): String = "$sink.outputStream()"
}

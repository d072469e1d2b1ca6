/*
 * Adapts a blocking InputStream to an okio Source. Each read checks the timeout first and then
 * reads directly into the sink buffer's tail segment.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout

class InputStreamSource(
    val inputStream: InputStream,
    val sourceTimeout: Timeout
) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")

        try {
            sourceTimeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Reads at most the room left in the tail, taking a segment as 8192 bytes. For
            // example, limit 8000 and byteCount 500 gives 192.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = inputStream.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // Advancing both the segment limit and the buffer size makes the new bytes readable
            // from the sink.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // An AssertionError that passes this check becomes an IOException. Any other is
            // rethrown unchanged.
            if (okio.u5d9.ג(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = inputStream.close()

    override fun timeout(): Timeout = sourceTimeout

    override fun toString() = "source($inputStream)"
}

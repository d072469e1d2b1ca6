/*
 * Okio Sink that drains a Buffer into an OutputStream one segment at a time and checks the timeout
 * before each chunk; flush and close pass straight through to the stream.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout
import java.io.IOException
import java.io.OutputStream

class OutputStreamSink(
  val out: OutputStream,
  val timeout: Timeout
) : Sink {

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      // The buffer is updated after each chunk, so if a later write throws, the bytes already
      // written are no longer counted in it.
      source.size -= toCopy

      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() = out.flush()

  @Throws(IOException::class)
  override fun close() = out.close()

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}

/*
 * Runs as an Http2Task: runOnce calls the writer with false, 2 and 0, then returns -1.
 */
package unnamed

class PingTask(
  status: String,
  reply: Boolean,
  taskName: String,
  cancelable: Boolean,
  @JvmField val writer: okhttp3.internal.http2.u5d1,
) : Http2Task(taskName, cancelable) {

  override fun runOnce(): Long {
    writer.أ(false, 2, 0)
    return (-1L)
  }
}

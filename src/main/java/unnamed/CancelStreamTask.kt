/*
 * Runs once on an HTTP/2 connection and passes a pushed stream's request headers to the push
 * observer. When the observer asks for cancellation, the stream is reset with CANCEL. Once the
 * stream is cancelled or its output is finished, its id is dropped from the connection's pending
 * push requests.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

// name and daemon are captured but unused; the task itself is built from taskName and taskCancelable
class CancelStreamTask(
  name: String,
  daemon: Boolean,
  taskName: String,
  taskCancelable: Boolean,
  val connection: Http2Connection,
  val streamId: Int,
  val requestHeaders: List<Header>,
  val outFinished: Boolean
) : Http2Task(taskName, taskCancelable) {
  override fun runOnce(): Long {
    val cancel = connection.pushObserver.onHeaders(streamId, requestHeaders, outFinished)
    // If writing the reset throws an IOException, it is swallowed and the removal below is
    // skipped.
    try {
      if (cancel) {
        connection.writer.rstStream(streamId, ErrorCode.CANCEL)
      }
      if (cancel || outFinished) {
        // The pending push map is guarded by the connection's lock.
        synchronized(connection) {
          connection.currentPushRequests.remove(streamId)
        }
      }
    } catch (ignored: IOException) {
    }
    return -1
  }
}

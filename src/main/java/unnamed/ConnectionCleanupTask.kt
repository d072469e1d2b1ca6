/*
 * When the connection's push observer asks for a pushed request to be cancelled, this task resets
 * that stream with CANCEL and then removes its id from the connection's pending push requests.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

// Only the second name and cancelable pair is handed to the task.
@Suppress("UNUSED_PARAMETER")
class ConnectionCleanupTask(
    name: String,
    cancelable: Boolean,
    taskName: String,
    taskCancelable: Boolean,
    @JvmField val connection: Http2Connection,
    @JvmField val streamId: Int,
    @JvmField val streamIds: List<Header>
) : Http2Task(taskName, taskCancelable) {

    override fun execute(): Long {
        if (connection.pushObserver.onRequest(streamId, streamIds)) {
            try {
                // The id is removed only after the reset is written, so an IOException from the
                // write skips the removal.
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
                // Holds the connection's lock while changing currentPushRequests, since other
                // threads use the same collection.
                synchronized(connection) { connection.currentPushRequests.remove(streamId) }
            } catch (e: IOException) {
            }
        }

        return -1L
    }

}

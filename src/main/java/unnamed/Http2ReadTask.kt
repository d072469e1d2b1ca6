/*
 * A task whose read() passes the connection owning http2Stream, plus the handler held in
 * callbackRef, to a member of that connection.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.u5d1

class Http2ReadTask(
    queueName: String,
    queueDaemon: Boolean,
    connectionName: String,
    daemon: Boolean,
    val http2Stream: u5d1.u5d3,
    val callbackRef: Ref.ObjectRef<Http2Handler>,
    sendBufferFrames: Boolean,
    handler: Http2Handler?,
    startTime: Ref.LongRef,
    errorRef: Ref.ObjectRef<*>
) : Http2Task(connectionName, daemon) {

    override fun read(): Long {
        // Notify the owning connection's handler with the captured value.
        val connection = http2Stream.`this$0`
        // callbackRef.element is read when read() runs, so later assignments to it are seen.
        connection.ټ.א(connection, callbackRef.element)
        return -1L
    }

}

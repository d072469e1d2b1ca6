/*
 * Treats an HTTP response as a server-sent event stream and reports to an SseListener. A failed
 * call, a non-success status or a content type other than text/event-stream ends in onFailure.
 * Otherwise the code calls `this.call.ל()` and sends onOpen with a copy of the response. It then
 * reads events until the reader returns false and ends with onClosed. SseReader gets this object
 * as its callback, so onEvent relays each event to the listener. The lateinit call must be set
 * before cancel or a successful response, or access throws.
 */
package unnamed

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.internal.connection.RealCall

class SseEventSourceReader(
    val client: HttpRequest,
    val callback: SseListener
) : EventStream, SseReader.Callback, Callback {
    lateinit var call: RealCall

    override fun cancel() {
        call.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure(this, e, null)
    }

    override fun onResponse(call: Call, response: HttpResponse) {
        // `use` closes the response on every path, including the early returns.
        response.use { response ->
            if (!response.isSuccessful()) {
                callback.onFailure(this, null, response)
                return
            }

            val body = response.body!!
            val contentType = body.ם()
            if (
                contentType == null || contentType.type != "text" || contentType.subtype != "event-stream"
            ) {
                callback.onFailure(
                    this,
                    IllegalStateException("Invalid content-type: ${body.ם()}"),
                    response
                )
                return
            }

            this.call.ל()

            val code = response.code
            check(code >= 0) { "code < 0: $code" }
            checkNotNull(response.request) { "request == null" }
            checkNotNull(response.protocol) { "protocol == null" }
            checkNotNull(response.message) { "message == null" }

            // The copy carries an empty body, so the listener gets headers and metadata while the
            // stream itself is read here.
            val response2 = HttpResponse(
                response.request,
                response.protocol,
                response.message,
                code,
                response.handshake,
                response.headers.newBuilder().build(),
                ByteUtils.EMPTY_BODY,
                response.networkResponse,
                response.cacheResponse,
                response.priorResponse,
                response.sentRequestAtMillis,
                response.receivedResponseAtMillis,
                response.exchange
            )

            val reader = SseReader(body.מ(), this)

            // An exception from onOpen or from reading becomes onFailure, and onClosed is then
            // skipped.
            try {
                callback.onOpen(this, response2)
                while (reader.readEvent()) {
                    // Read the entire stream. 读完整个流。
                }
            } catch (e: Exception) {
                callback.onFailure(this, e, response2)
                return
            }

            callback.onClosed(this)
        }
    }

    override fun onEvent(id: String?, type: String?, data: String) {
        callback.onEvent(this, id, type, data)
    }

    override fun onRetry(retryMs: Long) {
    }
}

package unnamed

import java.io.IOException
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/** Encodes HTTP requests and decodes HTTP responses. */
interface ExchangeCodec {
    /**
     * The connection that carries this exchange.
     */
    val connection: RealConnection

    /** Returns a sink where the request body can be streamed. */
    @Throws(IOException::class)
    fun createRequestBody(request: HttpRequest, contentLength: Long): Sink

    /**
     * Writes the request headers. The body, if any, goes through the sink from createRequestBody.
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: HttpRequest)

    /**
     * Pushes buffered request bytes out without ending the request.
     */
    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Marks the request as fully written.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /** Returns a builder for the caller to read response headers into. */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: HttpResponse): Long

    /** Returns a source to read the response body. */
    @Throws(IOException::class)
    fun openResponseBodySource(response: HttpResponse): Source

    /**
     * Stops the exchange.
     */
    fun cancel()
}

/*
 * Opens an event stream over HTTP. newEventSource makes sure the request carries an Accept header,
 * wraps it in an SseEventSourceReader, and builds a fresh HttpClient whose settings are copied
 * from the given client except for the event listener factory. It then creates one call on that
 * client, stores the call on the reader, and enqueues it with the reader as the callback. The
 * reader is returned at once, before any response arrives.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import okhttp3.internal.connection.RealCall

class EventStreamInterceptor(@JvmField val client: HttpClient) : EventStream.Factory {
    override fun newEventSource(request: HttpRequest, listener: EventStreamListener): EventStream {
        // A caller's own Accept header is kept untouched; only when it is absent is a copy built
        // with "Accept: text/event-stream" added, keeping url, method, body and tags.
        val actualRequest = if (request.header("Accept") == null) {
            val url = request.url
            val method = request.method
            val body = request.body
            // Tags are copied into a map of this method's own, so changes here never reach the
            // caller's request.
            val tags: MutableMap<Class<*>, Any> =
                if (request.tags.isEmpty()) LinkedHashMap() else request.tags.toMutableMap()
            val headersBuilder = request.headers.newBuilder()
            headersBuilder.add("Accept", "text/event-stream")
            // The url check runs only on this branch; a request that already has an Accept header
            // goes through without it.
            if (url == null) throw IllegalStateException("url == null")
            val headers = headersBuilder.build()
            // Freeze the tags into a read-only copy
            val immutableTags: Map<Class<*>, Any> =
                if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
            HttpRequest(url, method, headers, body, immutableTags)
        } else {
            request
        }

        val source = SseEventSourceReader(actualRequest, listener)
        val original = client

        // Copy the client's configuration, then replace its event listener
        val builder = HttpClient.Builder()
        builder.dispatcher = original.dispatcher
        builder.connectionPool = original.connectionPool
        builder.interceptors.addAll(original.interceptors)
        builder.networkInterceptors.addAll(original.networkInterceptors)
        builder.eventListenerFactory = original.eventListenerFactory
        builder.retryOnConnectionFailure = original.retryOnConnectionFailure
        builder.authenticator = original.authenticator
        builder.followRedirects = original.followRedirects
        builder.followSslRedirects = original.followSslRedirects
        builder.cookieJar = original.cookieJar
        builder.cache = original.cache
        builder.dns = original.dns
        builder.proxy = original.proxy
        builder.proxySelector = original.proxySelector
        builder.proxyAuthenticator = original.proxyAuthenticator
        builder.socketFactory = original.socketFactory
        builder.sslSocketFactoryOrNull = original.sslSocketFactoryOrNull
        builder.x509TrustManagerOrNull = original.x509TrustManager
        builder.connectionSpecs = original.connectionSpecs
        builder.protocols = original.protocols
        builder.hostnameVerifier = original.hostnameVerifier
        builder.certificatePinner = original.certificatePinner
        builder.certificateChainCleaner = original.certificateChainCleaner
        builder.callTimeout = original.callTimeoutMillis
        builder.connectTimeout = original.connectTimeoutMillis
        builder.readTimeout = original.readTimeoutMillis
        builder.writeTimeout = original.writeTimeoutMillis
        builder.pingInterval = original.pingIntervalMillis
        builder.minWebSocketMessageToCompress = original.minWebSocketMessageToCompress
        builder.routeDatabase = original.routeDatabase

        // Overrides the factory copied at the top of this block, so every call on the new client
        // reports to CallEventListener.NONE whatever the original client used.
        builder.eventListenerFactory = SinglePoolFactory(CallEventListener.NONE)

        // The call is built from the reader's request, so the Accept header chosen above is the
        // one sent.
        val call = HttpClient(builder).newCall(source.request) as RealCall
        // Set before enqueue, so the reader already holds its call when any callback for it can
        // fire.
        source.call = call
        call.enqueue(source)
        return source
    }
}

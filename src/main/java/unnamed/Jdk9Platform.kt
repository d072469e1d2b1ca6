/*
 * Platform layer that uses the SSLSocket ALPN methods added in JDK 9. Before the handshake it
 * advertises the caller's protocols; after the handshake it reads back the protocol that was
 * negotiated. isAlpnSupported is computed once, when the companion is initialised.
 */
package unnamed

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

internal open class Jdk9Platform : okhttp3.internal.platform.Platform() {

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards Protocol>
    ) {
        val sslParameters = sslSocket.sslParameters
        val filteredProtocolList = ArrayList<Protocol>().apply {
            for (protocol in protocols) {
                // HTTP/1.0 is left out of the advertised list, and the other protocols keep their
                // order.
                if (protocol !== Protocol.HTTP_1_0) add(protocol)
            }
        }
        // Each Protocol's string form is its ALPN identifier, for example "h2" or "http/1.1".
        sslParameters.applicationProtocols = filteredProtocolList.map { it.toString() }.toTypedArray()
        // The edited parameters take effect only once they are assigned back to the socket.
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // An empty string, meaning nothing was negotiated, is turned into null just like a
            // missing value.
            socket.applicationProtocol?.takeIf { it != "" }
        } catch (uoe: UnsupportedOperationException) {
            null // No ALPN.
        }
    }

    companion object {
        @JvmField
        val isAlpnSupported: Boolean = run {
            val version = System.getProperty("java.specification.version")?.toIntOrNull()
            // A version such as "17" decides the answer directly. A value such as "1.8" does not
            // parse as an integer, so the answer falls back to looking up the method by
            // reflection.
            version?.let { it >= 9 } ?: try {
                // Find JDK 9 method
                SSLSocket::class.java.getMethod("getApplicationProtocol")
                true
            } catch (_: NoSuchMethodException) {
                false
            }
        }
    }
}

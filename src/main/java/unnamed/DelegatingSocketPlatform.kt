/*
 * Forwards TLS setup and protocol lookup to a SocketAdapter that the factory creates from the
 * first SSL socket it matches. Later sockets reuse that same delegate. Until a matching socket has
 * been seen, getSelectedProtocol returns null and configureTlsExtensions does nothing.
 */
package unnamed

import java.io.IOException

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

/**
 * A socket adapter that selects its delegate from a factory.
 */
class DelegatingSocketPlatform(
  val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
  var delegate: SocketAdapter? = null

  override fun matchesSocket(sslSocket: SSLSocket) = socketAdapterFactory.matchesSocket(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket) =
      findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  @Throws(IOException::class)
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  override fun isSupported() = true

  /**
   * Synchronized so that two threads cannot both see a null delegate and each create one. Once the
   * delegate is set, it is returned even for sockets the factory would not match.
   */
  @Synchronized
  fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      delegate = socketAdapterFactory.create(sslSocket)
    }

    return delegate
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}

/*
 * Sends connections to one fixed host and port straight through without a proxy, and hands every
 * other URI, and every failure report, to the wrapped selector. The host and port are fixed at
 * construction, and select compares each URI against them.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BypassProxySelector extends ProxySelector {

    public static final List<Proxy> NO_PROXY_LIST = Collections.singletonList(Proxy.NO_PROXY);

    public final ProxySelector delegate;
    
    public final String host;
    
    public final int port;

    public BypassProxySelector(ProxySelector delegate, String host, int port) {
        this.delegate = Objects.requireNonNull(delegate);
        this.host = Objects.requireNonNull(host);
        this.port = port;
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        delegate.connectFailed(uri, sa, ioe);
    }

    @Override
    public List<Proxy> select(URI uri) {
        boolean isDestination = host.equals(uri.getHost()) && port == uri.getPort();
        return isDestination ? NO_PROXY_LIST : delegate.select(uri);
    }
}

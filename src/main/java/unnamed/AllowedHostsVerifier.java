/*
 * Accepts a TLS hostname at once when it is in the given set; any other host is checked by the
 * process-wide default verifier, fetched on each call.
 */
package unnamed;

import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowedHostsVerifier implements HostnameVerifier {
    /**
     * Held by reference, so later changes to the caller's set change which hosts pass.
     */
    public Set<String> allowedHosts;

    public AllowedHostsVerifier(Set<String> allowedHosts) {
        this.allowedHosts = allowedHosts;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Allow custom domains
        if (allowedHosts.contains(hostname)) {
            return true;
        }

        // Use default hostname checks for other hosts
        HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return defaultVerifier.verify(hostname, session);
    }
}

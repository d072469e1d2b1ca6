package unnamed

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Uses an in-memory set of CA certificates keyed by subject DN (Distinguished Name)
 * to find a trusted CA certificate which has the same subject DN as the issuer DN of the
 * certificate in hand and whose public key verifies its signature.
 */
class TrustRootIndex(vararg caCerts: X509Certificate) : TrustRootFinder {
    /**
     * Several CA certificates can share one subject DN, so each subject maps to a set kept in
     * insertion order.
     */
    @JvmField val caCertsByPrincipal: Map<X500Principal, Set<X509Certificate>> = run {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        caCerts.forEach {
            val principal = it.subjectX500Principal
            val publicKeyCerts = map.getOrPut(principal) {
                LinkedHashSet()
            }
            publicKeyCerts += it
        }
        map
    }


    override fun equals(other: Any?): Boolean {
        return other === this || other is TrustRootIndex &&
                other.caCertsByPrincipal == caCertsByPrincipal
    }

    override fun hashCode(): Int = caCertsByPrincipal.hashCode()

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val subjects = caCertsByPrincipal[issuer] ?: return null

        // Candidates are tried in insertion order. verify throws when the key does not match, so
        // the first one that verifies is returned.
        subjects.forEach {
            try {
                cert.verify(it.publicKey)
                return it
            } catch (ignored: Exception) {
            }
        }

        return null
    }

}

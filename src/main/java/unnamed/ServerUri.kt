package unnamed

import com.evrato.talkmaster.en.core.const_.CertType
import okhttp3.OkHttpClient

/**
 * One server of a BaseUrl environment: its base url and the kind of certificate check it uses.
 */
class ServerUri(val url: String, val certType: CertType) {
    val uri: String get() = url
}

/** ApiUrls.getBaseUri() hands out the environment's common server under this name. */
typealias CommonUri = ServerUri

/**
 * Applies the server's certificate setting to the client. The certificate material for TOW_WAY is
 * not in the tree, so every CertType gets plain TLS with the platform's trust store.
 */
fun OkHttpClient.Builder.applyApiUri(uri: ServerUri): OkHttpClient.Builder = this

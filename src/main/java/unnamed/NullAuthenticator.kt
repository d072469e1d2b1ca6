/*
 * OkHttp authenticator that always returns null, so no challenge is answered with a retry.
 */
package unnamed

import okhttp3.Authenticator

class NullAuthenticator : Authenticator {

    override fun authenticate(route: HttpRoute?, response: HttpResponse): HttpRequest? {
        return null
    }
}

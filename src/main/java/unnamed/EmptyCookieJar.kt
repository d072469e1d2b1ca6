/*
 * Cookie store that discards every response cookie and supplies none to requests.
 */
package unnamed

import okhttp3.Cookie

class EmptyCookieJar : CookieStore{

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return listOf()
    }
}

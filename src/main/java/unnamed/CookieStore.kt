package unnamed

import okhttp3.Cookie

/**
 * A cookie store to store cookies.
 *
 */
interface CookieStore {

    /**
     * DEFAULT_STORE is one shared EmptyCookieJar, reachable from Java as a static field.
     */
    companion object {
        /**
         * The default cookie store.
         */
        @JvmField
        val DEFAULT_STORE: CookieStore = EmptyCookieJar()
    }


    fun saveCookies(url: RequestUrl, cookies: List<Cookie>)
    fun loadCookies(url: RequestUrl): List<Cookie>

}

package unnamed

import android.content.Context
import com.brivaza.base.net.SerializableOkHttpCookies
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Base64

/**
 * The session cookie store of the api client: cookies are kept in memory per host, and the
 * persistent ones are also written to the SharedPreferences "cookies" (through
 * SerializableOkHttpCookies) so a session survives a restart.
 */
class CookieJarImpl : CookieJar {

    private val prefs = AppContextHolder.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE)
    private val cookies = HashMap<String, LinkedHashMap<String, Cookie>>()

    init {
        for ((host, text) in prefs.all) {
            try {
                val input = ObjectInputStream(ByteArrayInputStream(Base64.getDecoder().decode(text as String)))
                @Suppress("UNCHECKED_CAST")
                val list = input.readObject() as List<SerializableOkHttpCookies>
                cookies[host] = LinkedHashMap(list.map { it.cookies }.associateBy { key(it) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun key(cookie: Cookie) = "${cookie.name}@${cookie.domain}${cookie.path}"

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val now = System.currentTimeMillis()
        val hostCookies = this.cookies.getOrPut(url.host) { LinkedHashMap() }
        for (cookie in cookies) {
            // An expired cookie from the server deletes the stored one.
            if (cookie.expiresAt <= now) hostCookies.remove(key(cookie)) else hostCookies[key(cookie)] = cookie
        }
        val persistent = hostCookies.values.filter { it.persistent }.map { SerializableOkHttpCookies(it) }
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(ArrayList(persistent)) }
        prefs.edit().putString(url.host, Base64.getEncoder().encodeToString(bytes.toByteArray())).apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.values.flatMap { it.values }.filter { it.expiresAt > now && it.matches(url) }
    }
}

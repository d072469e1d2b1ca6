/*
 * Wraps one named, private SharedPreferences file that is opened lazily on first access. get and
 * put pick the typed accessor from the runtime type of the default or value, and JSON storage goes
 * through Gson. put writes with the asynchronous apply, while remove uses the blocking commit.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.Lazy

class SpStore(val name: String, context: Context) {
    val packageName: String = context.packageName
    /**
     * The file is opened the first time sp is read, not when the store is constructed.
     */
    val spLazy: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    val sp: SharedPreferences
        get() = spLazy.value

    val prefs: SharedPreferences
        get() = sp

    /** The stored value of [key], of the default's type, or [default] when none is stored. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is String -> sp.getString(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> throw IllegalArgumentException("unsupported type of $key")
    } as T

    /**
     * Same as get, under another name.
     */
    fun <T> keyCall(key: String, default: T): T = get(key, default)

    operator fun set(key: String, value: Any?) = put(key, value)

    fun put(key: String, value: Any?) {
        sp.edit().apply {
            when (value) {
                // A null value deletes the key. Any type other than the five listed throws before
                // apply is reached, so nothing is written.
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("unsupported type of $key")
            }
        }.apply()
    }

    /** Stores [value] as JSON. */
    fun enString(key: String, value: Any) = put(key, Gson().toJson(value))

    /** The object stored as JSON under [key], or null when none is stored or it doesn't parse. */
    fun <T> deString(key: String, type: Type): T? =
        sp.getString(key, null)?.let { runCatching { Gson().fromJson<T>(it, type) }.getOrNull() }

    /**
     * Same as remove, under another name.
     */
    fun remove2(key: String) = remove(key)

    fun remove(key: String) {
        // commit writes synchronously, and its returned success flag is ignored.
        sp.edit().remove(key).commit()
    }
}

package unnamed

import android.content.Context
import android.content.SharedPreferences

class SpStore(val name: String, context: Context) {
    val packageName: String = context.packageName
    /**
     * The preferences file is opened on first use of sp, not at construction.
     */
    val spLazy: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    val sp: SharedPreferences
        get() = spLazy.value

    fun remove(key: String) {
        // commit writes synchronously on the calling thread.
        sp.edit().remove(key).commit()
    }
}

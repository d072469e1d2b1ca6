package unnamed

import android.content.Context

/**
 * Fallback OAID lookup used when the MSA SDK gives none. It answers from the OAID it stored last
 * time (SP "oaid"); without one, it reports an error.
 */
class OaidManager private constructor(private val context: Context) {

    private val prefs get() = context.getSharedPreferences("oaid", Context.MODE_PRIVATE)

    fun hasCache(): Boolean = !prefs.getString("oaid", null).isNullOrEmpty()

    fun requestOaid(callback: OaidCallback) {
        val oaid = prefs.getString("oaid", null)
        if (oaid.isNullOrEmpty()) {
            callback.onError(IllegalStateException("oaid unsupported"))
        } else {
            callback.onSuccess(oaid)
        }
    }

    companion object {
        @Volatile
        private var instance: OaidManager? = null

        @JvmStatic
        fun getInstance(context: Context): OaidManager =
            instance ?: synchronized(this) {
                instance ?: OaidManager(context.applicationContext).also { instance = it }
            }
    }
}

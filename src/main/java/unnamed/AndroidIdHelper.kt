package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Reads the Android ID; Cache holds an OAID kept from an earlier lookup, if any. */
object AndroidIdHelper {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    object Cache {
        @JvmField
        var oaid: String? = null
    }
}

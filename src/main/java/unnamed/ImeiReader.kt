package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/** IMEI/MEID reads for old API levels (DeviceManager.loadImeiMeid). */
object ImeiReader {
    /** android.os.SystemProperties.get(key), or null when it can't be read. */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }

    /** TelephonyManager.getDeviceId(slot), or "" when it can't be read. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImeiBySlot(context: Context, slot: Int): String = try {
        val manager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        (manager.javaClass.getMethod("getDeviceId", Int::class.javaPrimitiveType)
            .invoke(manager, slot) as String?) ?: ""
    } catch (e: Exception) {
        ""
    }
}

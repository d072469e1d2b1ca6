package unnamed

import com.brivaza.base.utils.MD5Utils
import com.google.gson.Gson

/** JSON writing and MD5 names, as the app's callers use them. */
object Md5Utils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any): String = gson.toJson(value)

    @JvmStatic
    fun serialize(value: Any): String = gson.toJson(value)

    @JvmStatic
    fun md5(text: String): String = MD5Utils.md5(text)

    /** The MD5 hex of [text], used as a file name. */
    @JvmStatic
    fun encode(text: String): String = MD5Utils.md5(text)

    /** Whether a file:///android_asset/ path names a file (more than the bare root). */
    @JvmStatic
    fun isAssetFile(path: String?): Boolean = path != null && path.length > 1
}

/*
 * Reads app facts from the package manager. Several methods are aliases that call getChannel or
 * getVersionCode, so they always agree with those.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The app's name, version and channel, read from the package manager and the manifest meta-data. */
object AppInfoUtils {

    @JvmStatic
    fun getMetaData(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Null when the manifest has no meta-data or no such key; a non-string value, such as a
        // number, comes back as its toString.
        return info.metaData?.get(key)?.toString()
    }

    /** The distribution channel: the manifest meta-data `channel`. */
    @JvmStatic
    fun getChannel(context: Context): String = getMetaData(context, "channel") ?: ""

    @JvmStatic
    fun getChannelName(context: Context): String = getChannel(context)

    @JvmStatic
    fun channel(context: Context): String = getChannel(context)

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 the long version code is narrowed to Int, dropping its upper 32 bits; older
        // systems read the deprecated int field.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Int = getVersionCode(context)

    @JvmStatic
    fun versionCode(context: Context): Int = getVersionCode(context)

    /**
     * An empty string when the package has no versionName.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

package unnamed

import android.graphics.drawable.Drawable
import java.io.File

/** An APK copied to the cache and parsed: the copy, its package, label, icon and version name. */
class InstallApkInfo(
    @JvmField val file: File,
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    val version: String,
) {
    /** The line under the version: the package name. */
    val desc: String get() = packageName
}

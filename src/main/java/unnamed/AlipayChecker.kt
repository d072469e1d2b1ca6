/*
 * Looks the Alipay package up in the package manager and answers false when it is not found.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Tells whether the Alipay client app is installed. */
object AlipayChecker {
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

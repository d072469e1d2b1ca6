package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object MarketLauncher {

    /**
     * 打开应用市场
     * @param context Context 上下文
     * @param marketPackageName 要在市场中打开的应用包名
     * @param packages 优先使用的应用市场包名
     * @return 是否成功打开
     */
    fun openInMarket(context: Context, marketPackageName: String, vararg packages: String):Boolean{
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse("market://details?id=${marketPackageName}")
        intent.data = uri
        // NEW_TASK lets the start work from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        if (packages.isNotEmpty()) {
            // Each candidate is probed with a details URI for the calling app's own package; if
            // none resolves, no package is set and the system picks.
            val targetMarket = packages.firstOrNull { packageName ->
                Intent(Intent.ACTION_VIEW).apply {
                    var uri: Uri = Uri.parse("market://details?id=${context.packageName}")
                    data = uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    setPackage(packageName)
                }.let { context.packageManager.resolveActivity(it, PackageManager.GET_RESOLVED_FILTER) != null }
            }
            if (targetMarket != null) {
                intent.setPackage(targetMarket)
            }
        }

        // Checked first so a device without a matching store returns false rather than
        // startActivity throwing.
        val resolveInfoList = context.packageManager.queryIntentActivities(
            intent, 0
        )
        if (resolveInfoList.isNotEmpty()){
            context.startActivity(intent)
            return true
        }
        return false
    }

}

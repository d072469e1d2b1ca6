/*
 * Checks a set of permissions and asks for any missing normal runtime permissions through a
 * launcher registered for this one request. Special permissions are only read from their settings
 * state and added to the denied list. request answers through its callback at once when nothing is
 * missing, otherwise once the system dialog answers.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * One permission request for an activity (or a fragment's activity). Normal permissions go through
 * the system dialog; special ones are only checked (granted or denied as they stand). The callback
 * gets (allGranted, granted, denied).
 */
class PermissionRequester(
    val activity: FragmentActivity?,
    val fragment: Fragment?,
    val normalPermissions: Set<String>,
    val specialPermissions: Set<String>,
) {
    /** The explain-reason and go-to-settings handlers callers may set; this requester shows no such dialogs. */
    var dispatcher: Any? = null
    var rationaleCallback: Any? = null

    fun request(callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit) {
        // When activity is null, fragment must be set and attached to an activity, or this throws.
        val host = activity ?: fragment!!.requireActivity()
        val all = normalPermissions + specialPermissions
        // This is computed before the dialog opens, so a special permission changed in settings
        // while the dialog is up still counts as denied.
        val deniedSpecial = specialPermissions.filterNot { isSpecialGranted(host, it) }
        val missing = normalPermissions.filter {
            ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // There is nothing to ask. For example, {CAMERA, SYSTEM_ALERT_WINDOW} with overlays
            // off gives (false, [CAMERA], [SYSTEM_ALERT_WINDOW]).
            callback(deniedSpecial.isEmpty(), all.filterNot { it in deniedSpecial }, deniedSpecial)
            return
        }
        // Declared first so the result lambda can refer to the launcher it belongs to.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry with a key works at any lifecycle state. The launcher
        // unregisters itself inside its own callback once answered.
        launcher = host.activityResultRegistry.register(
            "permission_request_" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission missing from the result map counts as denied, just like false.
            val denied = missing.filter { result[it] != true } + deniedSpecial
            callback(denied.isEmpty(), all.filterNot { it in denied }, denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * Install and all-files access count as granted below SDK 26 and 30 respectively. Any other
     * special permission falls back to the normal runtime check.
     */
    private fun isSpecialGranted(host: FragmentActivity, permission: String): Boolean = when (permission) {
        android.Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(host)
        android.Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(host)
        android.Manifest.permission.REQUEST_INSTALL_PACKAGES ->
            Build.VERSION.SDK_INT < 26 || host.packageManager.canRequestPackageInstalls()
        android.Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
            Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()
        else -> ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Gives each registration a distinct key so that concurrent requests never share a result
         * slot.
         */
        private val nextKey = AtomicInteger()
    }
}

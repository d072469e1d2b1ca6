/*
 * Hosts activity-result launchers and checks for special Android permissions on behalf of a
 * requester pb and a task. Each request method first tests whether the permission is already
 * granted, or not applicable on older API levels, and then calls task.finish(); otherwise it asks
 * pb.eventSource, when present, to show a dialog built from task.dialogScope() and the permission
 * name. pb and task are lateinit and must be assigned before any request method runs, since
 * reading an unset lateinit throws; isBuilderReady tests both.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var pb: PermissionRequester
    lateinit var task: PermissionTask

    /**
     * Registered in property initializers so registration happens during construction, before the
     * fragment reaches CREATED, as the Activity Result API requires; each launcher hands this
     * fragment and its own integer to PermissionCallback.
     */
    val multiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionCallback(
            this, 0))
    val singlePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(
            this, 1))
    val installPackageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionCallback(
            this, 2))
    val manageStorageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionCallback(
            this, 3))
    val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionCallback(
            this, 4))
    val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionCallback(
            this, 5))
    val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionCallback(
            this, 6))


    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a still-showing dialog only when both lateinit fields are set, so a view
        // teardown before setup does not throw.
        if (isBuilderReady()) {
            if (pb.dialog != null && pb.dialog!!.isShowing) {
                pb.dialog!!.dismiss()
            }
        }
    }

    fun isBuilderReady(): Boolean {
        // Uses the property-reference isInitialized check, because reading an unset lateinit
        // throws UninitializedPropertyAccessException; on false it logs a warning instead.
        return if (::pb.isInitialized && ::task.isInitialized) {
            true
        } else {
            Log.w(
                "PermissionX",
                "PermissionBuilder and ChainTask should not be null at this time, so we can do nothing in this case."
            )
            false
        }
    }

    fun requestInstallPackages() {
        // canRequestPackageInstalls exists only from API 26, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            if (requireActivity().packageManager.canRequestPackageInstalls()) {
                task.finish()
            } else {
                if (pb.eventSource != null) {
                    val permissions = listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    pb.eventSource!!.showPermissionDialog(
                        task.dialogScope(), permissions
                    )
                }
            }
        } else {
            // Below Android O there is nothing to request.
            task.finish()
        }
    }

    fun requestManageExternalStorage() {
        // isExternalStorageManager exists only from API 30, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                task.finish()
            } else {
                if (pb.eventSource != null) {
                    pb.eventSource!!.showPermissionDialog(
                        task.dialogScope(),
                        listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    )
                }
            }
        } else {
            // Below Android R there is nothing to request.
            task.finish()
        }
    }

    fun requestOverlayPermission() {
        // Already being allowed to draw over other apps means nothing is left to ask.
        if (Settings.canDrawOverlays(context)) {
            task.finish()
        } else {
            if (pb.eventSource != null) {
                pb.eventSource!!.showPermissionDialog(
                    task.dialogScope(), listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
                )
            }
        }
    }

    fun requestWriteSettings() {
        // Settings.System.canWrite reports whether this app may already modify system settings.
        if (Settings.System.canWrite(context)) {
            task.finish()
        } else {
            if (pb.eventSource != null) {
                pb.eventSource!!.showPermissionDialog(
                    task.dialogScope(), listOf(
                        Manifest.permission.WRITE_SETTINGS
                    )
                )
            }
        }
    }

}

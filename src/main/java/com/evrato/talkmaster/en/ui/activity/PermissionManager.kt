/*
 * Checks and requests the permissions the talker settings need: hasPermission tests the runtime
 * list, and each request method opens one system request and runs onResult when the user comes
 * back. onResult runs whatever the user chose, so callers should check again with hasPermission
 * before going on.
 */
package com.evrato.talkmaster.en.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * The permission check of TalkerSettingActivity: the overlay permission and the base (runtime)
 * permissions; each request calls back once the user returns.
 */
object PermissionManager {
    private val basePermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * True only when every entry of basePermissions is granted; with its single RECORD_AUDIO
     * entry, that means the microphone alone.
     */
    fun hasPermission(context: Context): Boolean = basePermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestOverlaysPermission(activity: ComponentActivity, onResult: () -> Unit) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        // Registering straight on the registry, with no lifecycle owner, may be done at any time
        // but leaves unregistering to the caller, so the callback unregisters its own launcher
        // before calling onResult.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry
            .register("overlay_permission", ActivityResultContracts.StartActivityForResult()) {
                launcher.unregister()
                onResult()
            }
        launcher.launch(intent)
    }

    fun requestBasePermission(activity: ComponentActivity, onResult: () -> Unit) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry
            .register("base_permission", ActivityResultContracts.RequestMultiplePermissions()) {
                launcher.unregister()
                onResult()
            }
        launcher.launch(basePermissions)
    }
}

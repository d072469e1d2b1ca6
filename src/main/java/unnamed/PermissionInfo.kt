package unnamed

import android.content.Context

/**
 * A permission the app explains before asking: its display name, the permission string, what it
 * is used for, the SDK level it applies from, an own grant check (for settings-granted ones), and
 * whether a denial blocks the feature (hardDenied).
 */
class PermissionInfo(
    val name: String,
    @JvmField val permission: String,
    val description: String,
    val minSdkLevel: Int = 0,
    val explicitGranted: ((Context) -> Boolean)? = null,
    val hardDenied: Boolean = false,
)

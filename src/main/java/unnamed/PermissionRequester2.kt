/*
 * Sorts requested permission names into a normal and a special set and builds a
 * PermissionRequester for the activity or fragment given to the constructor. Names found in
 * SpecialPermissions.permissions are special; background location can move back to the normal set
 * depending on device SDK and target SDK.
 */
package unnamed

import android.os.Build

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionRequester2 {

    /**
     * Each constructor sets exactly one of activity and fragment; the other stays null.
     */
    @JvmField
    var activity: FragmentActivity? = null
    @JvmField
    var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun createRequest(permissions: List<String>): PermissionRequester {
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // Reads the target SDK from the activity when present, else from the fragment's context.
        val targetSdkVersion =
            activity?.applicationInfo?.targetSdkVersion ?: fragment!!.requireContext().applicationInfo.targetSdkVersion
        // Sets drop duplicate names, so a permission listed twice is requested once.
        for (permission in permissions) {
            if (SpecialPermissions.permissions.contains(permission)) {
                // 处理特殊权限
                specialPermissions.add(permission)
            } else {
                // 处理普通权限
                normalPermissions.add(permission)
            }
        }
        // Example: SDK 30 with targetSdk 29 moves background location to normal; SDK 30 with
        // targetSdk 30, or SDK 31, keeps it special.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // 如果请求了后台定位权限，首先需要检查设备版本号
            if (sdkInt == Build.VERSION_CODES.Q || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                // Android 10，或 Android 11 且 targetSdk < 30 时，后台定位权限按普通权限申请
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }
        return PermissionRequester(activity, fragment, normalPermissions, specialPermissions)
    }

}

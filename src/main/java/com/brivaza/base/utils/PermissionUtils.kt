/*
 * Keeps a fixed table of supported permissions with display names and reasons, checks whether a
 * permission is granted, and builds rationale text from that table. Lookups match on the Android
 * permission string and take the first matching entry. Any permission absent from the table makes
 * findPermission throw, and buildDescription passes that exception on.
 */
package com.brivaza.base.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_SETTINGS
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import unnamed.PermissionInfo
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun hasPermission(context: Context, permission: String): Boolean {
        // Only PERMISSION_GRANTED counts as true; the permission and result are also handed to
        // requireMessage.
        val result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        requireMessage(this, "hasPermission= $permission, result=$result")
        return result
    }

    /**
     * minSdkLevel and explicitGranted are stored but not read in this object; WRITE_SETTINGS
     * carries a Settings.System.canWrite check because it is a special permission outside the
     * normal runtime grant.
     */
    private val usePermissions = setOf(
        PermissionInfo(
            name = "内部存储写入权限",
            permission = WRITE_EXTERNAL_STORAGE,
            description = "保存缓存数据到到内部储存",
            minSdkLevel = Build.VERSION_CODES.Q,
        ),
        PermissionInfo(
            name = "读取IMEI码",
            permission = READ_PHONE_STATE,
            description = "读取设备识别码，确保用户唯一性",
            minSdkLevel = Build.VERSION_CODES.P,
        ),
        PermissionInfo(
            name = "录音权限",
            permission = RECORD_AUDIO,
            description = "测量噪音需要使用到麦克风来读取声音数据",
        ),
        PermissionInfo(
            name = "粗略定位权限",
            permission = ACCESS_COARSE_LOCATION,
            description = "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
        ),
        PermissionInfo(
            name = "精确定位权限",
            permission = ACCESS_FINE_LOCATION,
            description = "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
        ),
        PermissionInfo(
            name = "精确定位权限",
            permission = ACCESS_FINE_LOCATION,
            description = "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
        ),
        PermissionInfo(
            name = "修改设置权限",
            permission = WRITE_SETTINGS,
            description = "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
            explicitGranted = {
                Settings.System.canWrite(it)
            }
        ),
    )

    /**
     * 构建展示在对话框或其他界面中的权限描述文本
     * */
    fun buildDescription(permissions: Collection<String>): String {
        // Every permission is looked up before any text is built, so one unsupported entry throws
        // and nothing is returned.
        val permissionSpecs = permissions.map { findPermission(it) }
        return buildString {
            // Each entry becomes a block of newline, name, newline, a tab-indented usage line with
            // its description, and a closing newline, so consecutive blocks are separated by a
            // blank line; an empty collection gives an empty string.
            permissionSpecs.forEach { permissionSpec ->
                append("\n")
                append(permissionSpec.name)
                append("\n")
                append("\t·  用途:")
                append(permissionSpec.description)
                append("\n")
            }
        }
    }

    /**
     * @param permission 权限字符串
     * @throws 不支持的权限
     * */
    fun findPermission(permission: String) =
        usePermissions.firstOrNull { it.permission == permission }
            ?: throw Exception("不支持的权限$permission, 请通过 register 方法添加对应的权限说明. 建议在app初始化的时候注册进来")
}

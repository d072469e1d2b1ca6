/*
 * Requests runtime permissions while a dialog at the top of the screen explains the ones not yet
 * granted, then reports one overall success or failure. requestPermissions builds the explanation
 * from PermissionIntro, splits the list into normal and special permissions, and hands both sets
 * to PermissionRequester. The dialog is kept in permissionDialog so the result callback can
 * dismiss it.
 */
package com.evrato.talkmaster.en.utils

import android.Manifest
import android.os.Build
import android.text.SpannableString
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.SpanBuilder
import com.brivaza.base.utils.hasPermission
import unnamed.PermissionRequester
import unnamed.RationaleCallback
import unnamed.SpecialPermissions

object PermissionXUtils {

    fun requestPermissions(
        activity: FragmentActivity, permissions: List<String>,
        onFail: () -> Unit, onSuccess: () -> Unit,
    ) {
        val rejectPermission = ArrayList<String>()
        for (permission in permissions) {
            if (!activity.hasPermission(permission)) rejectPermission.add(permission)
        }
        // Only missing permissions that have a PermissionIntro entry are explained; any others are
        // requested without a line in the dialog.
        val intros = rejectPermission.map { permission ->
            PermissionIntro.values().find { it.value == permission }
        }.filterNotNull()

        if (intros.isNotEmpty()) {
            val builder = SpanBuilder()
            builder.append("为方便您正常使用，我们将申请以下权限：")
            intros.forEach {
                builder.append("${it.label}：${it.desc};")
            }
            (builder.build() as SpannableString).apply {
                // Drops the last character, the ';' after the final entry, so the text ends with
                // '识别用户语音输入' rather than '识别用户语音输入;'.
                val spannable = subSequence(0, length - 1)
                permissionDialog = ConfirmDialog().apply {
                    title = "权限说明"
                    dialogParams.gravity = Gravity.TOP
                    message = spannable
                    setRightButton(visible = false)
                    setMiddleButton(visible = false)
                    show(activity.supportFragmentManager, "permission_tip")
                }
            }
        }
        // The full list is split here, not just the missing permissions, so the request still runs
        // when no dialog was shown.
        var normalPermissions = mutableSetOf<String>()
        var specialPermissions = mutableSetOf<String>()
        val version = Build.VERSION.SDK_INT
        val targetVersion = activity.applicationInfo.targetSdkVersion
        permissions.forEach {
            if (SpecialPermissions.permissions.contains(it)) {
                specialPermissions.add(it)
            } else {
                normalPermissions.add(it)
            }
        }
        // On API 29, and on API 30 when targeting below 30, background location is requested like a normal permission
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && (version == 29 || (version == 30 && targetVersion < 30))
        ) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        PermissionRequester(activity, null, normalPermissions, specialPermissions).apply {
            rationaleCallback = RationaleCallback.DEFAULT
        }.request { allGranted, _, _ ->
            permissionDialog?.takeIf { it.isAdded }?.safeDismiss()
            // Cleared so that a later call does not see a reference to a dismissed dialog.
            permissionDialog = null
            // allGranted alone picks the callback; the other two results are ignored.
            if (allGranted) onSuccess() else onFail()
        }
    }

    /**
     * Holds the explanation dialog between showing it and the request's result, in one slot that
     * every call on this singleton shares.
     */
    private var permissionDialog: ConfirmDialog? = null

    fun requestPermission(
        activity: FragmentActivity, permission: String,
        onFail: () -> Unit = {}, onSuccess: () -> Unit,
    ) {
        // Single-permission form, in which onFail defaults to doing nothing.
        requestPermissions(activity, listOf(permission), onFail, onSuccess)
    }


}

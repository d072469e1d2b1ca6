package com.brivaza.base.utils

import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import unnamed.k7
import unnamed.mp0
import unnamed.u6bb
import unnamed.uc0

object ImageUtils {
    @JvmStatic
    fun saveToAlbum(activity: FragmentActivity , data : u5d0.u5d0_2) {
        // Below API 29 without storage write permission, request it and stop here; nothing is
        // saved on this call.
        if (Build.VERSION.SDK_INT < 29 && k7.א(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            u6bb(activity).ס(
                mp0.ן("android.permission.WRITE_EXTERNAL_STORAGE")
            ).ד(
                uc0(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    activity,
                    data
                )
            )
            return
        }
        // Stays null if the save throws or permission is still missing, so the failure message is
        // shown.
        var url: String? = null
        try {
            // From API 29 (Q) on, saving is attempted without checking the storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                url = u5d0.ב(activity, data)
            } else if (k7.א(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                url = u5d0.א(
                    activity,
                    data,
                    false, true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (url != null) {
            AndroidKt.ן(activity, "保存成功，请前往相册查看")
        } else {
            AndroidKt.ן(activity, "保存失败，您可以尝试把图片分享到微信保存")
        }
    }
}

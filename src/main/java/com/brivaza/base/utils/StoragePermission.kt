package com.brivaza.base.utils

import android.os.Build

object StoragePermission {
    /**
     * Null from Android 10 (Q) up; callers must handle null before requesting it.
     */
    val STORAGE_PERMISSION: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        null
    } else {
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}

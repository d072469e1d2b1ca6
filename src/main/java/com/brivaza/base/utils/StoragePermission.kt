package com.brivaza.base.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import unnamed.AppContextHolder

object StoragePermission {
    /**
     * Null from Android 10 (Q) up; callers must handle null before requesting it.
     */
    val STORAGE_PERMISSION: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        null
    } else {
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /** Draws [view] into an ARGB_8888 bitmap of its size. */
    fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Offers [file] as an image to other apps through the FileProvider, in a chooser titled [title]. */
    fun shareFile(activity: Activity, file: File, title: String) {
        val uri = FileProvider.getUriForFile(activity, AppContextHolder.fileProviderAuthority, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}

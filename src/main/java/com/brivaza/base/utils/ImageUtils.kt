/*
 * Saves an image to the device album, asking for the write-storage permission first on API levels
 * below 29. When that permission is missing, the PermissionRequester result goes through
 * SaveToAlbumCallback, which calls saveToAlbum again after a grant or opens the app settings after
 * a refusal. The save itself therefore runs only once the permission check passes.
 */
package com.brivaza.base.utils

import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import unnamed.PermissionRequester

object ImageUtils {
    @JvmStatic
    fun saveToAlbum(activity: FragmentActivity , data : ImageSaver.ImageSource) {
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionRequester(
                activity, null, setOf("android.permission.WRITE_EXTERNAL_STORAGE"), emptySet()
            ).request { allGranted, _, _ ->
                SaveToAlbumCallback(!allGranted, activity, data)()
            }
            // Stops here, because the save resumes only from the request callback.
            return
        }
        var url: String? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                url = ImageSaver.saveImageToMediaStore(activity, data)
            } else if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                url = ImageSaver.saveImageToGallery(
                    activity,
                    data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null url, including one left null by a caught exception, shows the failure toast.
        if (url != null) {
            activity.showToast("保存成功，请前往相册查看")
        } else {
            activity.showToast("保存失败，您可以尝试把图片分享到微信保存")
        }
    }
}

/*
 * Saves a captured card as a JPEG named from the current time and passes the file to
 * StoragePermission.shareFile, with a loading dialog shown throughout. External cache is used when
 * storage is mounted and provides one, and internal cache otherwise. A failed save shows a toast
 * instead of sharing, and the dialog is dismissed on either path.
 */
package com.evrato.talkmaster.en.ui.activity

import android.graphics.Bitmap
import android.os.Environment
import com.brivaza.base.utils.FileUtils
import com.brivaza.base.utils.StoragePermission
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.showErrorToast
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

internal suspend fun ShareActivity.saveAndShare(bitmap: Bitmap) {

    showLoading(300L, false)
    val fileName = "chatAI_" + Time.instance.now() + ".jpg"
    val directory = applicationContext.let {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            it.externalCacheDir ?: it.cacheDir
        } else {
            it.cacheDir
        }
    }
    val file = File(directory, fileName)
    val succeed = FileUtils.saveImgSync(bitmap, file)
    if (!succeed) {
        showErrorToast("保存失败")
    } else {
        StoragePermission.shareFile(this, file, "分享")
    }
    loadingDialog.dismiss()
}

/** Starts saveAndShare on the page's scope (the share button, from ShareClickListener). */
fun ShareActivity.launchSaveAndShare(bitmap: Bitmap) {
    lifecycleScope.launch { saveAndShare(bitmap) }
}

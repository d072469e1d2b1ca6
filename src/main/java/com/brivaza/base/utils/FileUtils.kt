package com.brivaza.base.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CloseUtils

object FileUtils {
    /**
     * Runs on the IO dispatcher and yields compress's own result: JPEG at quality 80.
     */
    suspend fun saveImgSync(img: Bitmap, file: File): Boolean = withContext(Dispatchers.IO) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            img.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to open or write the file returns false instead of throwing.
            false
        } finally {
            // Runs on both paths, and also when fos was never opened.
            CloseUtils.closeQuietly(fos)
        }
    }
}

package com.brivaza.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.IoUtils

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
            IoUtils.closeQuietly(fos)
        }
    }

    @JvmStatic
    fun writeText(text: String, file: File) = file.writeText(text)

    /** The base name a download of [url] is stored under: the MD5 of the URL. */
    @JvmStatic
    fun fileNameOf(url: String): String = MD5Utils.md5(url.toByteArray())

    @JvmStatic
    fun getDownloadDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "download").apply { mkdirs() }

    /** Opens the system installer for [file] through the FileProvider of [authority]. */
    @JvmStatic
    fun installApk(context: Context, file: File, authority: String) {
        val uri = FileProvider.getUriForFile(context, authority, file)
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** Starts the install when [file] is there; false when it isn't or can't be opened. */
    @JvmStatic
    fun canInstall(context: Context, file: File, authority: String): Boolean {
        if (!file.isFile) return false
        return try {
            installApk(context, file, authority)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

/*
 * Copies an APK from a content URI into a cache folder, reads its package info and publishes the
 * result as Rest states through rest. loadData posts loading, runs parseApk on the Default
 * dispatcher, then posts success with an InstallApkInfo or a failure message, and calls
 * updateState. The copy is named by Md5Utils.encode of the URI string, so the same URI always
 * writes to the same file.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.InstallApkInfo
import unnamed.LoadStateViewModel
import unnamed.Md5Utils
import unnamed.copyStream
import java.io.File

class InstallWechatApkVm: LoadStateViewModel() {
    val rest = MutableLiveData<Rest<InstallApkInfo>>()
    /**
     * Returns the same object as rest under another name.
     */
    val resultLiveData get() = rest

    fun loadData(uri : Uri){
        // postValue delivers only the latest value pending on the main thread, so observers may
        // miss loading if parsing finishes quickly.
        rest.postValue(Rest.loading())
        viewModelScope.launch {
            val info = withContext(Dispatchers.Default) {
                parseApk(AppContextHolder.context, uri)
            }
            if (info != null) {
                rest.postValue(Rest.success(info))
            } else {
                rest.postValue(Rest.fail(msg = "安装包解析失败， 点击返回"))
            }
            updateState()
        }
    }


    private fun parseApk(context: Context, uri: Uri): InstallApkInfo? {
        // 获取应用的缓存目录
        val cacheDir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // externalCacheDir can be null even when storage is mounted, hence the fallback to
                // the internal cache.
                context.externalCacheDir ?: context.cacheDir
            } else {
                context.cacheDir
            }
        val file = File(cacheDir, "apk")
        if (!file.exists()) {
            file.mkdirs()
        }
        val path = uri.toString()
        val apkFile = File(file, Md5Utils.encode(path))
        try {
            // A null stream throws here and is caught below, so the method returns null.
            val inputStream = context.contentResolver.openInputStream(uri)!!
            val outputStream = apkFile.outputStream()
            copyStream(inputStream, outputStream, true)

            val packageManager = context.packageManager
            val packageArchiveInfo =
                packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0)
            if (packageArchiveInfo != null) {
                val packageName = packageArchiveInfo.packageName
                // When applicationInfo is null, toString on the null label gives the text "null"
                // as the name.
                val name = packageArchiveInfo.applicationInfo?.loadLabel(packageManager).toString()
                val versionName = packageArchiveInfo.versionName ?: ""
                val icon = packageArchiveInfo.applicationInfo?.loadIcon(packageManager)

                return InstallApkInfo(apkFile, packageName, name, icon, versionName)
            }
        } catch (e: Exception) {
            // 解析失败时返回null
        }
        // Reached when the archive cannot be parsed or any step throws. The copied file stays in
        // the cache in both cases.
        return null
    }


}

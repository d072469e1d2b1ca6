/*
 * Deletes a copied APK once the system reports that its package was added or replaced. Broadcasts
 * are ignored while pendingApk is null. Before deleting, the receiver compares the package name in
 * the intent's data URI with pendingApk's package name.
 */
package com.brivaza.base.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import unnamed.InstallApkInfo

class AppInstallReceiver(var pendingApk: InstallApkInfo?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val apk = pendingApk ?: return
        if (intent == null) {
            return
        }
        val action = intent.action
        if (intent.action.equals(Intent.ACTION_PACKAGE_REPLACED, ignoreCase = false)
            || action.equals(Intent.ACTION_PACKAGE_ADDED, ignoreCase = false)
        ) {
            // 监听到系统有新应用安装了
            val uri = intent.data ?: return
            // 安装的是待安装的包，就把安装包删除了
            if (uri.schemeSpecificPart == apk.packageName) {
                // Only a successful delete is logged; a failed one is silent.
                if (apk.file.delete()) {
                    Log.d("AppInstallReceiver", "删除：${apk.file}")
                }
            }
        }
    }
}

/*
 * Passes the splash check when Time.sync() succeeds. Otherwise, if the context is still alive, it
 * shows a dialog that cannot be dismissed without a button, and fails. The buttons finish the
 * activity, open the app settings, or retry the check through the context.
 */
package com.evrato.talkmaster.en.core.splashchecker

import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.openAppSettings
import unnamed.Checker
import unnamed.CheckerContext

class TimeSyncChecker : Checker<AppCompatActivity> {
    override suspend fun check(checkerContext: CheckerContext<AppCompatActivity>): Boolean {
        if (Time.sync()) {
            return true
        }
        if (!checkerContext.isAlive) {
            return false
        }
        val activity = checkerContext.activity
        ConfirmDialog().apply {
            title = "网络不可用"
            message =
                "当前网络已连接，但是无法访问网络。 请检查网络是否正常 或 在联网控制里检查是否允许本APP联网。"
            setLeftButton("取消", enabled = true, autoDismiss = true) { activity.finish() }
            // The dialog is not auto-dismissed here, so it stays up while the user visits settings
            // and retry is still available afterwards.
            setMiddleButton("设置", enabled = true, autoDismiss = false) { activity.openAppSettings() }
            setRightButton("重试", enabled = true, autoDismiss = true) { checkerContext.retry() }
            // Touching outside and pressing back cannot close the dialog, which leaves the three
            // buttons as the only way out.
            params.canceledOnTouchOutside = false
            params.canceledOnBackPressed = false
            show(activity.supportFragmentManager, "net_online_dialog")
        }
        return false
    }
}

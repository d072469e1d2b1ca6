package com.evrato.talkmaster.en.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity
import java.util.Calendar
import kotlin.system.exitProcess
import unnamed.SpStore
import unnamed.TeenPasswordDialog

class TeenUtils {
    companion object {
        val sp by lazy { SpStore("teenager", App.AppHolder.getContext()) }

        fun isTeenModel() = sp.get("state_teen_mode", false)

        /**
         * Asks for the teen password; only when it passes is the mode set to [switch] (onResult gets
         * the new mode, or null when the password failed). Cancelling runs cancelCallBack.
         */
        fun updateTeenModel(
            switch: Boolean,
            activity: AppCompatActivity,
            onResult: ((Boolean?) -> Unit)?,
            cancelCallBack: (() -> Unit)?
        ) {
            TeenPasswordDialog().apply {
                this.onResult = TeenUtilsUpdateTeenModel1(switch, onResult)
                onCancel = TeenUtilsUpdateTeenModel2(cancelCallBack)
            }.show(activity.supportFragmentManager, "updateTeenModel")
        }

        /**
         * Empty string when no password has been stored.
         */
        fun getTeenPassword() = sp.get("teen_psw", "")

        /**
         * Uses device local time: true from 22:00 up to but not including 06:00, so 21:59 gives
         * false and 05:59 gives true.
         */
        fun isNightTime(): Boolean {
            return Calendar.getInstance().run {
                get(Calendar.HOUR_OF_DAY).run {
                    this >= 22 || this < 6
                }
            }
        }

        /**
         * One instance is shared by every call, so the isAdded check stops a second copy being
         * shown.
         */
        val teenModelDialog = ConfirmDialog()
        fun showTeenModelDialog(activity: AppCompatActivity) {
            if (teenModelDialog.isAdded) return
            teenModelDialog.apply {
                title = "提示"
                message = "该时段为青少年模式限制使用时段，如果您是家长，请在关闭青少年模式后继续使用，如果您是青少年/儿童，请合理在规定时间（22：00 - 06：00）内使用"
                setMiddleButton("退出APP", true, null) {
                    exitProcess(0)
                }
                setRightButton("前往关闭", true, null) {
                    activity.startActivity(Intent(activity, TalkerSettingActivity::class.java))
                }
                // Not cancelable, so the user must either exit the app or go to settings.
                dialogParams.cancelable = false
                show(activity.supportFragmentManager, "teen_model_dialog")
            }
        }
    }
}

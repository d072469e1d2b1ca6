/*
 * Builds a settings screen whose controls write straight into shared state: the speed slider and
 * the two language rows set `AsrManager.asrSpeed` and `AsrManager.asrType`, and the speak-interval
 * input goes into `App.settings.sp`. `updateLanguageVisibility` re-reads `asrType` after every
 * write so the check icons follow the stored value. User-name edits go through `TalkerSettingVm`,
 * and its `textLiveData` feeds the name label. The permission row shows a progress dialog while a
 * coroutine picks which permission prompt to raise and waits on a `CompletableDeferred`. The
 * `TeenUtils` switch asks `TeenUtils` to apply each change and puts the switch back when that
 * fails or is cancelled.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showErrorToast
import com.brivaza.base.utils.showSuccessToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityTalkerSettingBinding
import com.evrato.talkmaster.en.manager.AsrManager
import com.evrato.talkmaster.en.manager.SpeedType
import com.evrato.talkmaster.en.utils.TeenUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import com.evrato.talkmaster.en.vms.TalkerSettingVm
import unnamed.InputDialog
import unnamed.WindowStyle
import unnamed.normalize

class TalkerSettingActivity : VBActivity<ActivityTalkerSettingBinding>() {
    /**
     * The `viewModels` delegate creates the view model lazily and scopes it to this activity, so
     * it survives configuration changes.
     */
    val viewModel by viewModels<TalkerSettingVm>()
    
    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }
    
    override fun initViews(savedInstanceState: Bundle?) {
        vb.titleBar.setTitle("设置")
        vb.titleBar.setBgColor(getColor(R.color.app_color_transparent))
        vb.speedView.speeds = SpeedType.values().toList()
        // `indexOfFirst` gives -1 when the stored `asrSpeed` matches no `SpeedType` value.
        vb.speedView.currentIndex = SpeedType.values().indexOfFirst {
            it.value == AsrManager.asrSpeed
        }
        // Each slide is saved at once; the index argument is not used.
        vb.speedView.onSlideListener = { index, speed ->
            AsrManager.asrSpeed = speed.value
        }
        
        // If `asrType` holds a value other than these two, neither check icon shows.
        vb.rlEn.setOnClickListener {
            AsrManager.asrType = "en_us"
            updateLanguageVisibility()
        }
        vb.rlChOrEn.setOnClickListener {
            AsrManager.asrType = "zh_cn"
            updateLanguageVisibility()
        }
        
        // Shows the stored language choice when the screen opens.
        updateLanguageVisibility()
        
        // Login is read only once here; when logged out the row stays hidden and gets no click
        // listener.
        val isLogin = UserManager.isLoggedIn()
        vb.containerUserName.isVisible = isLogin
        if (isLogin) {
            vb.tvValueUserName.text = App.settings.userEnName
            vb.tvValueUserName.setOnClickListener {
                // The confirmed name goes to `trySetUserName`; the label changes only through the
                // `textLiveData` observer registered below.
                InputDialog(
                    "用户名", "英文名", "", autoSelectAll = true
                ) { name ->
                    viewModel.trySetUserName(name)
                }.show(supportFragmentManager, null)
            }
        }
        // Converts the stored milliseconds to seconds for display, e.g. 2500 becomes 2.5 and is
        // formatted as "2.5" before `normalize`.
        val speakInterval = String.format("%.1f", App.settings.speakInterval / 1000f).normalize()
        vb.tvValueSpeakInterval.text = "${speakInterval}秒"
        vb.tvValueSpeakInterval.setOnClickListener {
            InputDialog(
                "说话间隔",
                applicationContext.getString(R.string.tip_input_speak_interval),
                "",
            ) { value ->
                val interval = value.toFloatOrNull()
                // The `when` yields whether the value was saved, and only the commit branch can
                // yield true.
                val success = when {
                    interval == null -> {
                        showErrorToast("请输入有效数值")
                        false
                    }
                    
                    // Both bounds are inclusive: "5" is accepted and stored as 5000, while "0.5"
                    // and "5.1" are rejected.
                    interval < 1 || interval > 5 -> {
                        showErrorToast("间隔时间必须在1秒到5秒之间")
                        false
                    }
                    
                    else -> {
                        // Stored in milliseconds; the result tells whether the preference was committed
                        App.settings.sp.edit().putLong("SPEAK_INTERVAL", (interval * 1000).toLong()).commit()
                    }
                }
                if (success) {
                    // The label shows the typed text rather than a value read back from the
                    // preferences.
                    vb.tvValueSpeakInterval.text = value.normalize() + "秒"
                }
            }.show(supportFragmentManager, null)
        }
        
        vb.llAboutPermission.setOnClickListener {
            // The progress dialog shows first, and the coroutine below then picks one of three
            // branches: overlay missing, other permissions missing, or everything granted.
            AlertDialog.Builder(this)
                .setTitle("权限检测")
                .setView(ProcessFragment().apply { setProcessText("正在获取权限") })
                .show()
                .also { dialog ->
                    DialogHelper.fitDialogWidth(this, dialog)
                    lifecycleScope.launch {
                        // Hands a `ProcessFragment` from the button callbacks to the awaiting
                        // coroutine; only the first `complete` or `completeExceptionally` takes
                        // effect.
                        val process = CompletableDeferred<ProcessFragment>()
                        if (!Settings.canDrawOverlays(applicationContext)) {
                            val builder = AlertDialog.Builder(this@TalkerSettingActivity)
                            builder.setTitle("申请悬浮框权限")
                            builder.setMessage(String.format("%s开启悬浮窗权限，以进行翻译内容展示！", App.appName))
                            builder.setPositiveButton("去开启") { _, _ ->
                                process.complete(ProcessFragment().apply { setProcessText("正在等待悬浮窗权限") })
                                PermissionManager.requestOverlaysPermission(this@TalkerSettingActivity) {
                                    showSuccessToast("${Settings.canDrawOverlays(applicationContext)}")
                                    if (Settings.canDrawOverlays(applicationContext)) {
                                        process.completeExceptionally(IllegalAccessException("用户未授予权限！"))
                                    } else {
                                        process.complete(ProcessFragment().apply { setProcessText("正在等待悬浮窗权限") })
                                    }
                                }
                                dialog.dismiss()
                            }
                            // If this prompt is closed without the positive button, the deferred
                            // is never completed and `await` stays suspended until
                            // `lifecycleScope` is cancelled.
                            builder.create().show()
                        } else if (!PermissionManager.hasPermission(this@TalkerSettingActivity)) {
                            val builder = AlertDialog.Builder(this@TalkerSettingActivity)
                            builder.setTitle("申请权限")
                            builder.setMessage(String.format("%s开启多个权限，以进行翻译内容展示！", App.appName))
                            builder.setPositiveButton("去开启") { _, _ ->
                                process.complete(ProcessFragment().apply { setProcessText("正在等待多个权限") })
                                PermissionManager.requestBasePermission(this@TalkerSettingActivity) {
                                    showSuccessToast("${PermissionManager.hasPermission(applicationContext)}")
                                    dialog.dismiss()
                                }
                                dialog.dismiss()
                            }
                            builder.create().show()
                        } else {
                            // With everything granted, the deferred is completed here, so `await`
                            // returns without suspending.
                            process.complete(ProcessFragment().apply { setProcessText("已获取悬浮窗权限") })
                        }
                        try {
                            // `await` rethrows the exception passed to `completeExceptionally`,
                            // which leads to the catch branch; on success the view is swapped and
                            // then the dialog is hidden rather than dismissed.
                            dialog.setView(process.await())
                            dialog.hide()
                        } catch (exception: Exception) {
                            dialog.dismiss()
                        }
                    }
                }
        }
        
        vb.switchTeenager.isChecked = TeenUtils.isTeenModel()
        // This listener also fires on the programmatic `isChecked` changes below; comparing
        // against `TeenUtils.isTeenModel()` makes it do nothing when the new state equals the
        // stored one.
        vb.switchTeenager.setOnCheckedChangeListener { _, isChecked ->
            val save = TeenUtils.isTeenModel()
            if (isChecked != save) {
                // A null result reverts the switch, a non-null result only shows a toast, and the
                // trailing lambda resets the switch to the value read before the change.
                TeenUtils.updateTeenModel(isChecked, this, onResult = { result ->
                    if (result == null) {
                        Toast.makeText(
                            this, "密码验证失败", Toast.LENGTH_LONG
                        ).show()
                        vb.switchTeenager.isChecked = !isChecked
                    } else {
                        Toast.makeText(
                            this, if (result) "已打开青少年模式" else "已关闭青少年模式", Toast.LENGTH_LONG
                        ).show()
                    }
                }) {
                    vb.switchTeenager.isChecked = save
                }
            }
        }
        // The observer is bound to this activity's lifecycle, so it receives the value seeded just
        // below once the activity is started.
        viewModel.textLiveData.observe(this) {
            vb.tvValueUserName.text = it
        }
        viewModel.textLiveData.value = App.settings.userEnName
    }
    
    /**
     * Shows exactly one check icon when `asrType` is "en_us" or "zh_cn"; it must be called after
     * each write to `asrType`.
     */
    fun updateLanguageVisibility() {
        vb.ivEn.isVisible = AsrManager.asrType == "en_us"
        vb.ivChOrEn.isVisible = AsrManager.asrType == "zh_cn"
    }
}

/*
 * Robolectric tests of TalkerSettingActivity and of HomeActivity's teen night lock. Settings are
 * driven through their views and dialogs: key presses on the speed view, the language rows,
 * InputDialog answers for the interval and English name, TeenPasswordDialog for the teen switch,
 * and the permission row's AlertDialog. The results are then checked on AsrManager, App.settings,
 * TeenUtils and the toasts. Teen preferences are cleared before each test, and the default time
 * zone that localHour moves is restored after it. Both are process-wide state the next test would
 * otherwise inherit.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.manager.AsrManager
import com.evrato.talkmaster.en.ui.AppSteps.idle
import com.evrato.talkmaster.en.ui.AppSteps.toast
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.utils.TeenUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import unnamed.InputDialog
import unnamed.TeenPasswordDialog
import java.util.Calendar
import java.util.TimeZone

/** The settings page (speed, language, name, interval, teen switch) and the teen night lock of the home page. */
@RunWith(RobolectricTestRunner::class)
class TalkerSettingTest {
    /**
     * The zone is captured when the test instance is built, before any test moves it, so tearDown
     * can restore the JVM default.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        AppSteps.start(agreed = true)
        // Clearing the teen preferences means the switch starts off and no password is stored,
        // whatever an earlier test left behind.
        TeenUtils.sp.prefs.edit().clear().commit()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun launch() = Robolectric.buildActivity(TalkerSettingActivity::class.java).setup().get()

    private fun answer(activity: TalkerSettingActivity, text: String) {
        idle()
        // The most recently added InputDialog is taken, in case fragments from earlier prompts on
        // the same activity are still attached.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputDialog>().last()
        dialog.vb.etInput.setText(text)
        dialog.vb.buttonConfirm.performClick()
        // The looper is idled again so that work the confirm click queued on the main thread has
        // run before the caller asserts.
        idle()
    }

    /** Answers the password dialog (null: cancels it) and gives its title. */
    private fun password(activity: TalkerSettingActivity, psw: String?): String {
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("updateTeenModel") as TeenPasswordDialog
        val title = dialog.vb.tvDialogPswTitle.text.toString()
        // A null password takes the cancel path, which the teen test uses to check that cancelling
        // also keeps teen mode on.
        if (psw == null) dialog.vb.tvDialogCancel.performClick() else {
            dialog.vb.editDialogPsw.setText(psw)
            dialog.vb.tvDialogSure.performClick()
        }
        idle()
        return title
    }

    @Test
    fun speedLanguageAndInterval_takeEffect() {
        AsrManager.asrType = "zh_cn"
        AsrManager.asrSpeed = 0.85f
        val a = launch()
        // With asrSpeed at 0.85 the speed view opens at index 1, and one DPAD_RIGHT step is
        // expected to land on speed 1.0.
        assertEquals(1, a.vb.speedView.currentIndex)
        a.vb.speedView.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(1f, AsrManager.asrSpeed)
        a.vb.rlEn.performClick()
        assertEquals("en_us", AsrManager.asrType)
        assertTrue(a.vb.ivEn.isShown && !a.vb.ivChOrEn.isShown)
        // The default interval of 2000 ms is shown in seconds; answering "2.5" is expected to
        // store 2500 ms and relabel the row.
        assertEquals("2秒", a.vb.tvValueSpeakInterval.text.toString())
        a.vb.tvValueSpeakInterval.performClick()
        answer(a, "2.5")
        assertEquals(2500L, App.settings.speakInterval)
        assertEquals("2.5秒", a.vb.tvValueSpeakInterval.text.toString())
    }

    @Test
    fun speakInterval_outOfRangeOrNotANumberIsRefused() {
        val a = launch()
        a.vb.tvValueSpeakInterval.performClick()
        // "6" lies above the 1 to 5 second range and "abc" is not a number; each gets its own
        // toast, while the stored 2000 ms and its label stay.
        answer(a, "6")
        assertEquals("间隔时间必须在1秒到5秒之间", toast())
        a.vb.tvValueSpeakInterval.performClick()
        answer(a, "abc")
        assertEquals("请输入有效数值", toast())
        assertEquals(2000L, App.settings.speakInterval)
        assertEquals("2秒", a.vb.tvValueSpeakInterval.text.toString())
    }

    @Test
    fun englishName_onlyWhenLoggedIn_andWordChecked() {
        // When logged out, the name row is GONE; after AppSteps.login a fresh launch is needed for
        // the row to show.
        assertEquals(View.GONE, launch().vb.containerUserName.visibility)
        AppSteps.login()
        val a = launch()
        a.vb.tvValueUserName.performClick()
        answer(a, "Tom")
        // The name is set only after its word check returns, so the label is polled rather than
        // read at once.
        assertTrue(waitFor { a.vb.tvValueUserName.text.toString() == "Tom" })
        assertEquals("Tom", App.settings.userEnName)
        // the stand-in's black list holds "badword": the name is refused and the stored one stays
        a.vb.tvValueUserName.performClick()
        answer(a, "badword")
        assertTrue(waitFor { toast() == "抱歉， 该名字无法使用， 请更换后再试。" })
        assertEquals("Tom", App.settings.userEnName)
    }

    @Test
    fun teenSwitch_setsThePasswordThenAsksForIt() {
        val a = launch()
        val switch = a.vb.switchTeenager
        // Setting isChecked fires the switch's listener, which opens the "updateTeenModel" dialog:
        // the first time to set a password, afterwards to verify it.
        switch.isChecked = true
        assertEquals("请设置密码", password(a, "1234"))
        assertTrue(TeenUtils.isTeenModel())
        assertEquals("1234", TeenUtils.getTeenPassword())
        // a wrong password keeps teen mode on and puts the switch back
        switch.isChecked = false
        assertEquals("请验证密码", password(a, "0000"))
        assertEquals("密码验证失败", toast())
        assertTrue(TeenUtils.isTeenModel() && switch.isChecked)
        // cancelling does the same without a message
        switch.isChecked = false
        password(a, null)
        assertTrue(TeenUtils.isTeenModel() && switch.isChecked)
        switch.isChecked = false
        // Only the password stored in the first step turns teen mode off, and a confirming toast
        // follows.
        password(a, "1234")
        assertFalse(TeenUtils.isTeenModel())
        assertEquals("已关闭青少年模式", toast())
    }

    /** Taps the permission row, then the request's "去开启"; gives the request's title. */
    private fun checkPermissions(a: TalkerSettingActivity): String {
        // Each tap on the row opens an AlertDialog, whose positive button either leads to the
        // overlay setting or requests the runtime permissions.
        a.vb.llAboutPermission.performClick()
        idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        val title = ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return title
    }

    @Test
    fun permissionCheck_asksForTheOverlayThenTheBasePermissions() {
        val a = launch()
        assertEquals("申请悬浮框权限", checkPermissions(a))
        // The overlay is not yet granted, so the first request starts the overlay settings screen
        // for a result; granting it through ShadowSettings makes the next tap request the base
        // permissions instead.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).nextStartedActivityForResult.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals("申请权限", checkPermissions(a))
        assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
    }

    /** Moves the default time zone so that the local hour now is [hour]. */
    private fun localHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // For example, at UTC hour 15 with a target of 23, the offset is (23-15+24)%24 = 8, giving
        // "GMT+8". At UTC 20 with a target of 12 it is 16, which is over 12 and becomes -8, giving
        // "GMT-8". Offsets thus stay whole hours from -11 to +12.
        var offset = (hour - utc + 24) % 24
        if (offset > 12) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
    }

    @Test
    fun nightLock_onlyInTeenModeAtNight_andLeadsToTheSettings() {
        // Teen mode is written straight into the preferences, so no password dialog is involved.
        TeenUtils.sp.put("state_teen_mode", true)
        localHour(12)
        val day = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // At local noon HomeActivity adds no "teen_model_dialog", even in teen mode.
        assertEquals(null, day.supportFragmentManager.findFragmentByTag("teen_model_dialog"))
        localHour(23)
        val night = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertTrue(TeenUtils.teenModelDialog.isShow)
        // At hour 23 the lock dialog is showing and cannot be cancelled; its right button is then
        // the way out, leading to the settings page.
        assertFalse(TeenUtils.teenModelDialog.isCancelable)
        TeenUtils.teenModelDialog.vb.buttonRight.performClick()
        assertEquals(TalkerSettingActivity::class.java.name, shadowOf(night).nextStartedActivity.component!!.className)
    }
}

/*
 * Robolectric tests of SplashActivity's start flow, steered through the "configs" preferences.
 * Without AGREE_ACCEPT the "useragree" dialog appears, and cancelling or confirming it decides
 * whether the splash closes or stores the flag and moves on. With agreement preset, the splash
 * runs its checks in the background and routes to GuideActivity, or to HomeActivity once
 * OPERATE_GUIDE is also set. An active LocalServer announcement is shown before that route. Each
 * test starts from AppSteps.start() and reads the route through AppSteps.nextStarted.
 */
package com.evrato.talkmaster.en.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.ui.UserAgreeDialog
import com.evrato.talkmaster.en.ui.AppSteps
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the agreement on a first launch, then the splash checks and the route to the first page. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * This is a getter rather than a stored value, so each use reads the preferences of the
     * application Robolectric built for the running test.
     */
    private val configs get() = app.getSharedPreferences("configs", Context.MODE_PRIVATE)

    @Before
    fun setUp() = AppSteps.start()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun agreeDialog(activity: SplashActivity): UserAgreeDialog {
        // Showing a DialogFragment commits a fragment transaction that runs on the main looper, so
        // the looper is idled before the tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("useragree") as UserAgreeDialog
    }

    /** The page the splash opens once its checks have run in the background. */
    private fun nextPage(activity: Activity) = AppSteps.nextStarted(activity)?.component?.className

    @Test
    fun firstLaunch_showsTheAgreement() {
        val dialog = agreeDialog(launch())
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(dialog.vb.tvAgreeInfo.text.contains("《用户协议》"))
    }

    @Test
    fun cancellingTheAgreement_closesTheSplash() {
        val activity = launch()
        agreeDialog(activity).vb.btnAgreeCancel.performClick()
        assertTrue(activity.isFinishing)
        // getBoolean defaults to false here, so the check holds whether the key was never written
        // or false was stored.
        assertEquals(false, configs.getBoolean("AGREE_ACCEPT", false))
    }

    @Test
    fun agreeing_storesItAndRunsTheChecksToTheGuide() {
        val activity = launch()
        agreeDialog(activity).vb.btnAgreeConfirm.performClick()
        assertTrue(configs.getBoolean("AGREE_ACCEPT", false))
        assertEquals(GuideActivity::class.java.name, nextPage(activity))
        // the active report needs a signed-in user, so none was sent
        assertTrue(LocalServer.appStarts().isEmpty())
    }

    @Test
    fun announcement_showsItsTitleAndContent_andReadGoesOnToTheGuide() {
        LocalServer.setAnnouncementActive(true)
        configs.edit().putBoolean("AGREE_ACCEPT", true).commit()
        val activity = launch()
        var dialog: ConfirmDialog? = null
        // The announcement only appears after the background checks, so the lookup is polled for
        // up to 30, and the predicate keeps the found dialog in the variable as a side effect.
        assertTrue(AppSteps.waitFor(30) { (activity.supportFragmentManager.findFragmentByTag("announcement") as ConfirmDialog?)?.also { dialog = it } != null })
        assertEquals("公告", dialog!!.vb.tvTitle.text.toString())
        assertEquals("本地测试服务器公告：服务维护将于今晚 23:00 进行。", dialog!!.vb.tvMessage.text.toString())
        dialog!!.vb.buttonRight.performClick()
        assertEquals(GuideActivity::class.java.name, nextPage(activity))
    }

    @Test
    fun afterTheGuide_theRouteGoesHome() {
        // With both flags preset, the agreement and the guide are skipped; the null lookup below
        // confirms that no agreement dialog was added.
        configs.edit().putBoolean("AGREE_ACCEPT", true).putBoolean("OPERATE_GUIDE", true).commit()
        val activity = launch()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("useragree"))
        assertEquals(HomeActivity::class.java.name, nextPage(activity))
    }
}

package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.provider.BaseInitProvider
import android.app.Activity
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.ui.UserAgreeDialog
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
    private val configs get() = app.getSharedPreferences("configs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        LocalServer.start()
        LocalServer.reset()
        // what Android does before Application.onCreate: the manifest's provider sets up the app holders
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun agreeDialog(activity: SplashActivity): UserAgreeDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("useragree") as UserAgreeDialog
    }

    /** Runs the main looper until the splash starts another page, while the checks work in the background. */
    private fun nextPage(activity: Activity, seconds: Int = 30): String? {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            shadowOf(activity).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(20)
        }
        return null
    }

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
    fun afterTheGuide_theRouteGoesHome() {
        configs.edit().putBoolean("AGREE_ACCEPT", true).putBoolean("OPERATE_GUIDE", true).commit()
        val activity = launch()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("useragree"))
        assertEquals(HomeActivity::class.java.name, nextPage(activity))
    }
}

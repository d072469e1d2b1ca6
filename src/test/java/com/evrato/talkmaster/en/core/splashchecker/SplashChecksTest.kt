/*
 * The tests drive the splash rules against Robolectric and LocalServer, each after
 * AppSteps.start(). Step is a scripted Checker: its pass result can be flipped between calls, and
 * runs counts its calls, which makes resuming visible.
 */
package com.evrato.talkmaster.en.core.splashchecker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.brivaza.base.utils.Time
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import com.evrato.talkmaster.en.core.ui.UpdateDialog
import com.evrato.talkmaster.en.ui.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import com.evrato.talkmaster.en.ui.AppSteps
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Checker
import unnamed.CheckerContext
import unnamed.DataLoader
import org.robolectric.shadows.ShadowSystemClock

/** The rules the splash checks rest on: order and resume, retries, the update rule, time sync, the idle restart. */
@RunWith(RobolectricTestRunner::class)
class SplashChecksTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() = AppSteps.start()

    private class Step(var pass: Boolean) : Checker<AppCompatActivity> {
        var runs = 0
        override suspend fun check(checkerContext: CheckerContext<AppCompatActivity>): Boolean {
            runs++
            return pass
        }
    }

    @Test
    fun sequence_stopsAtAFailureAndResumesThere() = runBlocking {
        val first = Step(true)
        val second = Step(false)
        val sequence = CheckerSequence().apply { setData(listOf(first, second)) }
        // The activity is only built, not set up, since it serves just as the checker context.
        val context = Robolectric.buildActivity(SplashActivity::class.java).get()
        assertFalse(sequence.check(context))
        second.pass = true
        assertTrue(sequence.check(context))
        // first ran once and second ran twice, so the second check resumed at the step that failed
        // instead of rerunning the one that passed.
        assertEquals(1, first.runs)
        assertEquals(2, second.runs)
    }

    @Test
    fun loadData_triesRetryCountPlusOneTimes() = runBlocking {
        var calls = 0
        val checker = LoadDataChecker(2, false, object : DataLoader {
            // This loader succeeds only on the third call, so loadAndRetry(2), one try plus two
            // retries, ends with calls at 3.
            override suspend fun loadData(): Boolean = ++calls == 3
        })
        assertTrue(checker.loadAndRetry(2))
        assertEquals(3, calls)
        // From -10 the counter cannot reach 3 within two tries, so the false result shows that the
        // retries stop at the given count.
        calls = -10
        assertFalse(checker.loadAndRetry(1))
    }

    @Test
    fun update_isOfferedUnlessOlderOrIgnored_andAlwaysWhenForced() {
        // Version 1 is not offered and version 2 is; once 2 is ignored, only the forced flag still
        // offers it.
        assertFalse(AppUpdateInfo(1, "", "", false).needUpdate(app))
        assertTrue(AppUpdateInfo(2, "", "", false).needUpdate(app))
        App.getSettings().ignoreUpdate(2)
        assertFalse(AppUpdateInfo(2, "", "", false).needUpdate(app))
        assertTrue(AppUpdateInfo(2, "", "", true).needUpdate(app))
    }

    @Test
    fun forcedUpdate_stopsTheSplash_andConfirmDownloadsAndInstalls() {
        // LocalServer announces version 2 as forced, and the accepted agreement lets the splash
        // reach its update check.
        LocalServer.setAppVersion(2, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putBoolean("AGREE_ACCEPT", true).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var dialog: UpdateDialog? = null
        assertTrue(AppSteps.waitFor(30) { (activity.supportFragmentManager.findFragmentByTag("update") as UpdateDialog?)?.also { dialog = it } != null })
        // The forced dialog hides cancel and no activity has started, so the splash is held at the
        // dialog.
        assertFalse(dialog!!.vb.btnUpdateCancel.isShown)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        dialog!!.vb.btnUpdateConfirm.performClick()
        val install = AppSteps.nextStarted(activity)
        // Confirming downloads the file and starts an installer intent: ACTION_VIEW with the APK
        // mime type.
        assertEquals(android.content.Intent.ACTION_VIEW, install?.action)
        assertEquals("application/vnd.android.package-archive", install?.type)
    }

    @Test
    fun loginRefresh_a403LogsTheSavedUserOut() = runBlocking {
        // A saved user with a stale token; the 403 from the refresh must clear
        // UserManager.userInfo.
        val saved = com.google.gson.Gson().fromJson("{\"id\":7,\"token\":\"stale\"}", UserInfo::class.java)
        UserManager.saveUserInfo(saved, false)
        assertEquals(403, UserManager.fetch().code)
        assertEquals(null, UserManager.userInfo)
    }

    @Test
    fun timeSync_readsTheDateOfTheTimeHosts() = runBlocking {
        // Robolectric restarts the clock for each test, so a sync stamped by an earlier test would pass for a recent one
        ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1))
        // sync must succeed and leave Time.now() within a minute of the device clock.
        assertTrue(Time.sync())
        assertTrue(Math.abs(Time.now() - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun idleRestart_relaunchesTheLauncherOnlyAfterThreeMinutesAway() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java,
            android.content.Intent().putExtra("KEY_LOAD_DATA", false)).setup()
        controller.pause().stop()
        // Two minutes away is under the limit, so the restart starts nothing.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(2))
        controller.restart()
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        controller.pause().stop()
        // Three minutes counted from the second stop reach the limit, so SplashActivity is
        // relaunched with KEY_ENTER_MAIN false.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(3))
        controller.restart()
        val relaunch = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch?.component?.className)
        assertFalse(relaunch!!.getBooleanExtra("KEY_ENTER_MAIN", true))
    }
}

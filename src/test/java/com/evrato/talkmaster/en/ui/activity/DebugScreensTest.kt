/*
 * Exercises the debug TestActivity menu and the screens it opens, together with the splash's
 * load-failure path that leads there and NetRepo's wallet calls. menu() builds a fresh
 * TestActivity, and next() pops the oldest intent an activity has started, so every click is
 * followed by exactly one next() read to keep each check paired with its own click. Dialogs are
 * found by tag after idle() commits them, and hosted fragments by building
 * FragmentContainerActivity from the started intent. The wallet test runs NetRepo calls directly,
 * first without a session and then after AppSteps.login().
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.activity.FragmentContainerActivity
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.core.splashchecker.LoadDataChecker
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.AppSteps.idle
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog
import com.evrato.talkmaster.en.ui.fragment.LogicTestFragment
import com.evrato.talkmaster.en.ui.fragment.TestAudioFragment
import com.evrato.talkmaster.en.ui.fragment.WxLoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CheckerContext
import unnamed.DataLoader
import unnamed.InputDialog

/** The test menu with its opener, the net-debug and mine pages, the fragment container and the wallet calls. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    @Before
    fun setUp() = AppSteps.start(agreed = true)

    private fun menu() = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so a second read gives the
     * following start, or null.
     */
    private fun next(a: AppCompatActivity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun loadFailure_offersTheTestMenu() = runBlocking {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A loader that always fails, so the checker takes its failure path without touching the
        // network.
        val failing = object : DataLoader {
            override suspend fun loadData() = false
        }
        // The splash serves as the checker's context; the cast is unchecked because of the generic
        // type.
        @Suppress("UNCHECKED_CAST")
        assertFalse(LoadDataChecker(0, false, failing).check(splash as CheckerContext<AppCompatActivity>))
        // The failure dialog is shown through the fragment manager and exists only after the
        // looper runs.
        idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("load_data") as ConfirmDialog
        assertEquals("测试", dialog.vb.buttonLeft.text.toString())
        // The left button of the failure dialog opens the test menu.
        dialog.vb.buttonLeft.performClick()
        assertEquals(TestActivity::class.java.name, next(splash).component!!.className)
    }

    @Test
    fun menuButtons_openWhatTheyName() {
        val a = menu()
        val screens = mapOf(
            a.vb.btnHomeNew to HomeActivity::class, a.vb.btnOrder to OrderListActivity::class,
            a.vb.btnNetDebug to NetDebugActivity::class, a.vb.btnHome to TalkerActivity::class,
            a.vb.btnVip to VipActivity::class, a.vb.btnMine to MineActivity::class,
            a.vb.btnFeedback to FeedbackListActivity::class, a.vb.btnAbout to AboutActivity::class,
            a.vb.btnGuide to GuideActivity::class, a.vb.btnEvaluation to SceneActivity::class
        )
        // mapOf keeps insertion order, and each click is matched with the single intent it
        // started.
        for ((button, screen) in screens) {
            button.performClick()
            assertEquals(screen.java.name, next(a).component!!.className)
        }
        a.vb.btnSelectRoleDialog.performClick()
        idle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("dialog_select_role") is SelectRoleDialog)
        // The splash button both starts the splash and finishes the menu.
        a.vb.btnSplash.performClick()
        assertEquals(SplashActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
        // the net-debug page closes at once; the mine page shows its empty layout
        assertTrue(Robolectric.buildActivity(NetDebugActivity::class.java).setup().get().isFinishing)
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        assertFalse(mine.isFinishing)
        assertEquals(View.VISIBLE, mine.vb.root.visibility)
    }

    @Test
    fun vconfigButton_failsOnTheMissingNativeLibrary() {
        // The error thrown from the click is caught, and its cause chain is walked because the
        // link error may arrive wrapped; with no error the sequence is empty and the check fails.
        val error = runCatching { menu().vb.btnEncrypt.performClick() }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is UnsatisfiedLinkError })
    }

    @Test
    fun dialogButton_showsEachDialogInTurn() {
        val a = menu()
        a.vb.btnDialog.performClick()
        idle()
        // The tag, leading space included, is matched exactly; after a dismiss the same tag finds
        // the next dialog in the sequence.
        fun shown() = a.supportFragmentManager.findFragmentByTag(" test_dialog") as BaseDialog<*>
        assertTrue(shown() is ConfirmDialog)
        shown().dismiss()
        idle()
        assertTrue(shown() is InputDialog)
    }

    @Test
    fun container_hostsTheTestAndLoginFragments() {
        val a = menu()
        val hosted = mapOf(a.vb.btnSetRole to LogicTestFragment::class, a.vb.btnTestAudio to TestAudioFragment::class)
        for ((button, fragment) in hosted) {
            button.performClick()
            // The container is built from the intent the button started, and idle() lets it commit
            // the hosted fragment.
            val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, next(a)).setup().get()
            idle()
            assertTrue(page.supportFragmentManager.fragments.any { fragment.isInstance(it) })
            // These test fragments are hosted with the title bar hidden, whereas the login
            // fragment opened with a title shows it.
            assertEquals(View.GONE, page.vb.containerTitle.visibility)
        }
        val app = RuntimeEnvironment.getApplication()
        // open is called with the application context, so its intent is read from the
        // application's shadow.
        FragmentContainerActivity.open(app, WxLoginFragment::class.java, title = "登录")
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is WxLoginFragment })
        assertEquals("登录", page.vb.tvTitle.text.toString())
        // without a fragment name there is nothing to host
        assertTrue(Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun talkLogicButton_showsTheStreamedAnswer() {
        val a = menu()
        a.vb.btnTestLogic.performClick()
        // The answer arrives streamed over the network; the endEvent marker in the text means the
        // stream has ended, which can take up to 30 s.
        assertTrue(waitFor(30) { a.vb.tvResult.text.contains("endEvent") })
    }

    @Test
    fun walletCalls_reachTheStandIn() = runBlocking {
        val repo = NetRepo.getInstance()
        // HTTP error path: without a session the wallet answers 403
        assertFalse(repo.loadCashOutData().isSuccess)
        AppSteps.login()
        // After login the same call succeeds and carries the base amount LocalServer sets.
        assertEquals("10.00", repo.loadCashOutData().value!!.baseAmount)
        assertTrue(repo.loadInvitedData().value!!.inviteList.isEmpty())
        // the app asks to withdraw 0.0, which the stand-in refuses with its message
        val withdraw = repo.loadCashOut()
        assertFalse(withdraw.isSuccess)
        assertEquals("提现金额不正确", withdraw.msg)
        // refreshKey reports success as a plain Boolean rather than a result object.
        assertTrue(repo.refreshKey())
    }
}

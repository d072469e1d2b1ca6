/*
 * Robolectric tests of the home page's find and mine tabs at 360×800 dp. Each test picks its tab
 * through AppSteps.homeTab and settles. It finds a clickable view by the text it shows, using a
 * depth-first search, and reads the page that the click started from the activity's or the
 * application's shadow. Login and VIP purchase through AppSteps change what the tabs show, so the
 * checks after them poll in real time. opens() then builds the started activity from its intent to
 * check that it survives setup.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.ui.activity.AboutActivity
import com.evrato.talkmaster.en.ui.activity.FeedbackListActivity
import com.evrato.talkmaster.en.ui.activity.HomeActivity
import com.evrato.talkmaster.en.ui.activity.LoginActivity
import com.evrato.talkmaster.en.ui.activity.OrderListActivity
import com.evrato.talkmaster.en.ui.activity.ReportActivity
import com.evrato.talkmaster.en.ui.activity.SessionListActivity
import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.ui.activity.WriterActivity
import androidx.fragment.app.Fragment
import com.evrato.talkmaster.en.ui.AppSteps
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
import org.robolectric.annotation.Config

/** The find tab (the writer catalogue) and the mine tab (its rows, the user row and the VIP card) of the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class FindMineTest {

    /**
     * Every test starts with AppSteps' loaded data in place.
     */
    @Before
    fun setUp() = AppSteps.start(loaded = true)

    /** The home page with the tab titled [title] picked, once it has loaded (in step with real time). */
    private inline fun <reified F : Fragment> tab(title: String): Pair<HomeActivity, F> =
        AppSteps.homeTab<F>(title).also { AppSteps.settle() }

    /** Clicks the clickable view that shows text, and gives the page it started. */
    private fun HomeActivity.open(root: View, text: String): Intent? {
        // The parent is tested before its children, so a clickable row wins over its own label.
        // The first match in depth-first order is returned, and if nothing matches the !! below
        // throws.
        fun find(v: View): View? = if (v.hasOnClickListeners() && AppSteps.texts(v).contains(text)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        var started: Intent? = null
        // Polls for up to three real-time steps. The activity's shadow is tried before the
        // application's, since a page may be started from either context, and each read removes
        // the intent it returns. The result is null if nothing started.
        AppSteps.waitFor(3, AppSteps.REAL_TIME) {
            started = shadowOf(this).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            started != null
        }
        return started
    }

    /**
     * Loads the class named by the intent, runs create through resume, and is true only when the
     * activity is not finishing right after setup.
     */
    private fun opens(intent: Intent?) = Robolectric.buildActivity(Class.forName(intent!!.component!!.className)
        .asSubclass(android.app.Activity::class.java), intent).setup().get().isFinishing.not()

    @Test
    fun find_listsTheWriterCatalogueAndOpensAWriter() {
        val (home, find) = tab<FindFragment>("发现")
        val shown = AppSteps.texts(find.vb.rvList)
        // The shown texts are the failure message, so a missing entry prints everything that was
        // found.
        assertTrue(shown.toString(), shown.containsAll(listOf("英语写作", "英语作文", "表达提升", "句子润色")))
        val writer = home.open(find.vb.rvList, "英语作文")
        assertEquals(WriterActivity::class.java.name, writer!!.component!!.className)
        assertTrue(opens(writer))
    }

    @Test
    fun find_vipTipOnlyForASignedInUserWithoutVip() {
        val (home, find) = tab<FindFragment>("发现")
        val tip = find.vb.containerBuyVipTips.root
        // The VIP tip is hidden while signed out. After login it must turn VISIBLE without
        // reopening the tab.
        assertEquals(View.GONE, tip.visibility)
        AppSteps.login()
        assertTrue(AppSteps.waitFor(step = AppSteps.REAL_TIME) { tip.visibility == View.VISIBLE })
        tip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun mine_rowsOpenTheirPages() {
        val (home, mine) = tab<MineFragment>("我的")
        val rows = mapOf("应用设置" to TalkerSettingActivity::class.java, "历史记录" to SessionListActivity::class.java,
            "联系反馈" to FeedbackListActivity::class.java, "关于我们" to AboutActivity::class.java,
            "投诉举报" to ReportActivity::class.java, "立即开通" to VipActivity::class.java)
        // Each row is opened in turn. Because reading a started intent removes it, each check sees
        // only that row's page, and the row name labels any failure.
        for ((row, page) in rows) {
            val started = home.open(mine.vb.root, row)
            assertEquals(row, page.name, started?.component?.className)
            assertTrue(row, opens(started))
        }
    }

    @Test
    fun mine_ordersAndTheUserRowAskForLoginFirst() {
        val (home, mine) = tab<MineFragment>("我的")
        // The signed-out name label, which is also the text clicked below to reach login.
        assertEquals("登录/注册", mine.vb.tvMineName.text.toString())
        // the one-key sign-in stand-in fails here, so the SMS login page opens
        assertEquals(LoginActivity::class.java.name, home.open(mine.vb.root, "我的订单")?.component?.className)
        assertEquals(LoginActivity::class.java.name, home.open(mine.vb.root, "登录/注册")?.component?.className)
        AppSteps.login()
        // Waits for the user row to show "ID:" followed by the signed-in user's id.
        assertTrue(AppSteps.waitFor(step = AppSteps.REAL_TIME) { mine.vb.tvMineUserId.text.toString() == "ID:${UserManager.userInfo!!.id}" })
        // A plain signed-in user sees no VIP icon.
        assertEquals(View.GONE, mine.vb.icMineVip.visibility)
        // After login the orders row opens the order list instead of login.
        assertEquals(OrderListActivity::class.java.name, home.open(mine.vb.root, "我的订单")?.component?.className)
    }

    @Test
    fun vipUser_seesTheVipCardAndNoBuyTip() {
        val (home, mine) = tab<MineFragment>("我的")
        AppSteps.login()
        AppSteps.buyVip()
        assertTrue(AppSteps.waitFor(step = AppSteps.REAL_TIME) { mine.vb.tvMineVipDesc.text.toString() == "会员专享权益生效中" })
        assertEquals("点击查看", mine.vb.btnMineVip.text.toString())
        assertEquals(View.VISIBLE, mine.vb.icMineVip.visibility)
        // The find tab is second from the end, so tabCount - 2 picks it whether or not the zone
        // tab is present.
        home.vb.tabLayout.getTabAt(home.vb.tabLayout.tabCount - 2)!!.select()
        AppSteps.settle()
        // single throws unless exactly one FindFragment is attached.
        val find = home.supportFragmentManager.fragments.single { it is FindFragment } as FindFragment
        assertEquals(View.GONE, find.vb.containerBuyVipTips.root.visibility)
    }

    @Test
    fun mine_shareSendsTheConfiguredText() {
        val (home, mine) = tab<MineFragment>("我的")
        val chooser = home.open(mine.vb.root, "分享给朋友")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must end with the configured share_app_content.
        assertTrue(text, text.endsWith(AppConfig.commonConfig!!["share_app_content"].toString()))
        // No "null" in the text means no missing value was turned into the text "null".
        assertFalse(text.contains("null"))
    }
}

/*
 * Robolectric tests of the home activity and its tabs, on data served by LocalServer. Most tests
 * set AppConfig.commonConfig and then build HomeActivity directly, because its "showRead" entry
 * decides whether the zone tab exists. A tab is chosen by finding its title among the tvTab labels
 * of the custom views, selecting that index, settling, and taking the only visible fragment of the
 * wanted type. clickView searches a view tree for something to click, and started reads the next
 * activity the home page launched.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.ui.activity.HomeActivity
import com.evrato.talkmaster.en.ui.activity.SceneActivity
import com.evrato.talkmaster.en.ui.activity.TalkerActivity
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home page and its tabs (home, zone, translate, find, mine), reached from the splash on the local stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeTabsTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppSteps.start()

    /** The home page as HomeManager opens it, with the given common_config. */
    private fun home(config: Map<String, Any>?): HomeActivity {
        // The config is set before the activity is built so that the tabs made during setup follow
        // it.
        AppConfig.commonConfig = config
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppSteps.settle() }
    }

    /**
     * Reads each tab's tvTab label from its custom view. A tab without a custom view makes the !!
     * throw.
     */
    private fun tabTitles(home: HomeActivity) = (0 until home.vb.tabLayout.tabCount).map {
        home.vb.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(com.evrato.talkmaster.en.R.id.tvTab).text.toString()
    }

    private inline fun <reified F> HomeActivity.tab(title: String): F {
        // indexOf gives -1 for an unknown title, getTabAt(-1) gives null, and the !! throws.
        vb.tabLayout.getTabAt(tabTitles(this).indexOf(title))!!.select()
        AppSteps.settle()
        // Tabs switch by hiding fragments, so the visible one of type F is the chosen tab.
        return supportFragmentManager.fragments.single { it is F && !it.isHidden } as F
    }

    private fun clickView(root: View, predicate: (View) -> Boolean): Boolean {
        // Only the view itself must be VISIBLE to be clicked, and it is tested before its
        // children. The search goes into every ViewGroup, and any stops at the first click made.
        if (root.visibility == View.VISIBLE && root.hasOnClickListeners() && predicate(root)) return root.performClick()
        return root is ViewGroup && (0 until root.childCount).any { clickView(root.getChildAt(it), predicate) }
    }

    private fun started(home: HomeActivity) = shadowOf(home).nextStartedActivity

    @Test
    fun start_opensHomeWithItsTabsCategoriesAndPartner() {
        // Goes from the splash to home in real time, the path a real launch takes.
        val home = AppSteps.startToHome(AppSteps.REAL_TIME).also { AppSteps.settle() }
        assertEquals(listOf("首页", "琅文", "翻译", "发现", "我的"), tabTitles(home))
        val page = home.supportFragmentManager.fragments.single { !it.isHidden } as HomeFragment
        val shown = AppSteps.texts(page.binding.root)
        // the categories of type 1, the first category's scenes, the chosen partner
        assertTrue(shown.toString(), shown.containsAll(listOf("日常生活", "旅行出行", "在咖啡店点单", "Call Lily")))
    }

    @Test
    fun zoneTab_onlyWhenShowReadIsTrue() {
        // With "showRead" true there are five tabs. With false, with the key absent, or with no
        // config at all there are four, and no ZoneFragment is attached.
        assertEquals(5, tabTitles(home(mapOf("showRead" to true))).size)
        for (config in listOf(mapOf("showRead" to false), mapOf("share_app_content" to "x"), null)) {
            val home = home(config)
            assertEquals(listOf("首页", "翻译", "发现", "我的"), tabTitles(home))
            assertFalse(home.supportFragmentManager.fragments.any { it is ZoneFragment })
        }
    }

    @Test
    fun switchingTabs_showsOnlyTheChosenFragment() {
        val home = home(mapOf("showRead" to true))
        home.tab<FindFragment>("发现")
        home.tab<MineFragment>("我的")
        val visible = home.supportFragmentManager.fragments.filter { !it.isHidden }
        // After going to find and then mine, only MineFragment stays unhidden.
        assertEquals(listOf(MineFragment::class.java), visible.map { it.javaClass })
        // Coming back to home resumes HomeFragment, not just unhides it.
        assertTrue(home.tab<HomeFragment>("首页").isResumed)
    }

    @Test
    fun partnerButtons_openTheRoleAndLogicDialogsAndTheCall() {
        // With a null config, HomeFragment is still present.
        val page = home(null).supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        page.binding.tvRoleChange.performClick()
        page.binding.imgAvatar.performClick()
        // Both the role text and the avatar are tapped, then 0.3 s lets the dialog commit. The tag
        // check passes if either tap showed it.
        AppSteps.settle(0.3)
        assertTrue(page.childFragmentManager.findFragmentByTag("dialog_select_role") is SelectRoleDialog)
        page.binding.llChangeLogic.performClick()
        AppSteps.settle(0.3)
        assertTrue(page.childFragmentManager.findFragmentByTag("dialog_select_logic") is SelectLogicDialog)
        page.binding.tvCall.performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(TalkerActivity::class.java.name, call.component!!.className)
        // The default here is true, so the call intent must carry is_home as false explicitly.
        assertFalse(call.getBooleanExtra("is_home", true))
        // scrolling the scenes up folds the header away and shows the plain toolbar
        assertEquals(View.GONE, page.binding.toolbarNormal.visibility)
        // Collapses without animation so the toolbar switch depends only on the settle.
        page.binding.appBarLayout.setExpanded(false, false)
        AppSteps.settle(0.3)
        assertEquals(View.VISIBLE, page.binding.toolbarNormal.visibility)
    }

    @Test
    fun backOnHome_theLastChosenPartnerAndRoleComeBack() {
        AppConfig.commonConfig = null
        // The controller is kept so the activity can later be paused and resumed.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppSteps.settle()
        val page = controller.get().supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        assertEquals("Call Lily", page.binding.tvCall.text.toString())
        // another page (the call, the settings) chose Tom and his second role
        app.getSharedPreferences("talker_prefer", Context.MODE_PRIVATE).edit().putLong("key_last_select_id", 2).putLong("2_role", 3).commit()
        // The pause and resume make the page reread the stored partner and role.
        controller.pause().resume()
        AppSteps.settle(0.3)
        assertEquals("Call Tom", page.binding.tvCall.text.toString())
        // The label of role 3, the partner's second role.
        assertEquals("面试模拟", page.binding.tvChangeLogic.text.toString())
    }

    @Test
    fun bannerAndScenes_openTheScene() {
        val home = home(mapOf("showRead" to true))
        val page = home.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        // the banner shows the scenes marked "scroll"
        assertTrue(clickView(page.binding.banner) { true })
        assertEquals(SceneActivity::class.java.name, started(home).component!!.className)
        assertTrue(clickView(page.binding.viewPager) { AppSteps.texts(it).contains("在咖啡店点单") })
        val scene = started(home)
        // The default of 0 makes a missing scene id fail.
        assertEquals(101L, scene.getLongExtra("scene_session_id", 0))
        assertEquals("在咖啡店点单", scene.getStringExtra("scene_title"))
        // the zone tab: categories of type 51, each a list of its scenes
        val zone = home.tab<ZoneFragment>("琅文")
        assertTrue(clickView(zone.binding.viewPager) { AppSteps.texts(it).contains("自我介绍") })
        assertEquals(SceneActivity::class.java.name, started(home).component!!.className)
        // The first scene's intent must build a SceneActivity that is not finishing after setup.
        assertEquals(Robolectric.buildActivity(SceneActivity::class.java, scene).setup().get().isFinishing, false)
    }

    @Test
    fun zoneTab_offersARetryAfterANetworkError() {
        val home = home(mapOf("showRead" to true))
        // The server is down only while the zone tab loads. finally restarts it even if selecting
        // the tab throws, so later tests still have data.
        LocalServer.stop()
        val zone = try {
            // Three seconds lets the failed request finish and show the retry text.
            home.tab<ZoneFragment>("琅文").also { AppSteps.settle(3.0) }
        } finally {
            LocalServer.start()
        }
        assertEquals(View.VISIBLE, zone.binding.tvRefresh.visibility)
        zone.binding.tvRefresh.performClick()
        AppSteps.settle()
        assertEquals(View.GONE, zone.binding.tvRefresh.visibility)
        // After the retry the zone holds exactly one category tab.
        assertEquals(listOf("职场面试"), (0 until zone.binding.tabLayout.tabCount).map { zone.binding.tabLayout.getTabAt(it)!!.text })
    }
}

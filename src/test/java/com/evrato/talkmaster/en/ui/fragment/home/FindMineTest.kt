package com.evrato.talkmaster.en.ui.fragment.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivaza.base.provider.BaseInitProvider
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.repo.net.NetRepo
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
import kotlinx.coroutines.runBlocking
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

/** The find tab (the writer catalogue) and the mine tab (its rows, the user row and the VIP card) of the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class FindMineTest {

    @Before
    fun setUp() {
        LocalServer.start()
        LocalServer.reset()
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
        UserManager.saveUserInfo(null, false)
        // common_config as the splash loads it from the server
        runBlocking { AppConfig.refreshNormalConfig() }
    }

    /** Runs the main looper in step with real time, so the background work (network) comes back. */
    private fun idle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A user signed in through the SMS-code login, as the login page stores it. */
    private fun login() = runBlocking {
        val repo = NetRepo.getInstance()
        repo.sendVerifyCode("13800000000", 0)
        UserManager.saveUserInfo(repo.loginByCode("13800000000", LocalServer.lastCode("13800000000"), DeviceInfo()).value!!)
    }

    private inline fun <reified F> tab(title: String): Pair<HomeActivity, F> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.vb.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView!!.findViewById<TextView>(com.evrato.talkmaster.en.R.id.tvTab).text == title }.select()
        idle()
        return home to home.supportFragmentManager.fragments.single { it is F } as F
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the clickable view that shows text, and gives the page it started. */
    private fun HomeActivity.open(root: View, text: String): Intent? {
        fun find(v: View): View? = if (v.hasOnClickListeners() && texts(v).contains(text)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        idle(300)
        return shadowOf(this).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun opens(intent: Intent?) = Robolectric.buildActivity(Class.forName(intent!!.component!!.className)
        .asSubclass(android.app.Activity::class.java), intent).setup().get().isFinishing.not()

    @Test
    fun find_listsTheWriterCatalogueAndOpensAWriter() {
        val (home, find) = tab<FindFragment>("发现")
        val shown = texts(find.vb.rvList)
        assertTrue(shown.toString(), shown.containsAll(listOf("英语写作", "英语作文", "表达提升", "句子润色")))
        val writer = home.open(find.vb.rvList, "英语作文")
        assertEquals(WriterActivity::class.java.name, writer!!.component!!.className)
        assertTrue(opens(writer))
    }

    @Test
    fun find_vipTipOnlyForASignedInUserWithoutVip() {
        val (home, find) = tab<FindFragment>("发现")
        val tip = find.vb.containerBuyVipTips.root
        assertEquals(View.GONE, tip.visibility)
        login()
        idle(300)
        assertEquals(View.VISIBLE, tip.visibility)
        tip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun mine_rowsOpenTheirPages() {
        val (home, mine) = tab<MineFragment>("我的")
        val rows = mapOf("应用设置" to TalkerSettingActivity::class.java, "历史记录" to SessionListActivity::class.java,
            "联系反馈" to FeedbackListActivity::class.java, "关于我们" to AboutActivity::class.java,
            "投诉举报" to ReportActivity::class.java, "立即开通" to VipActivity::class.java)
        for ((row, page) in rows) {
            val started = home.open(mine.vb.root, row)
            assertEquals(row, page.name, started?.component?.className)
            assertTrue(row, opens(started))
        }
    }

    @Test
    fun mine_ordersAndTheUserRowAskForLoginFirst() {
        val (home, mine) = tab<MineFragment>("我的")
        assertEquals("登录/注册", mine.vb.tvMineName.text.toString())
        // the one-key sign-in stand-in fails here, so the SMS login page opens
        assertEquals(LoginActivity::class.java.name, home.open(mine.vb.root, "我的订单")?.component?.className)
        assertEquals(LoginActivity::class.java.name, home.open(mine.vb.root, "登录/注册")?.component?.className)
        login()
        idle(300)
        assertEquals("ID:${UserManager.userInfo!!.id}", mine.vb.tvMineUserId.text.toString())
        assertEquals(View.GONE, mine.vb.icMineVip.visibility)
        assertEquals(OrderListActivity::class.java.name, home.open(mine.vb.root, "我的订单")?.component?.className)
    }

    @Test
    fun vipUser_seesTheVipCardAndNoBuyTip() {
        val (home, mine) = tab<MineFragment>("我的")
        login()
        // bought through the order path; the stand-in confirms the payment only through the test's own call
        runBlocking {
            val repo = NetRepo.getInstance()
            val order = repo.requestPrePay(repo.fetchGoodList().value!!.first().id, PayChannel.ALIPAY, null).value!!.order
            assertTrue(LocalServer.markPaid(order.id))
            UserManager.refreshUserInfo()
        }
        idle(300)
        assertEquals(listOf("会员专享权益生效中", "点击查看"), listOf(mine.vb.tvMineVipDesc.text.toString(), mine.vb.btnMineVip.text.toString()))
        assertEquals(View.VISIBLE, mine.vb.icMineVip.visibility)
        home.vb.tabLayout.getTabAt(home.vb.tabLayout.tabCount - 2)!!.select()
        idle()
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
        assertTrue(text, text.endsWith(AppConfig.commonConfig!!["share_app_content"].toString()))
        assertFalse(text.contains("null"))
    }
}

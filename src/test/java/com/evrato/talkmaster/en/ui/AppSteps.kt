package com.evrato.talkmaster.en.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.base.provider.BaseInitProvider
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the translate, writer and share tests share: the app's start, its login, a VIP purchase, a home tab. */
object AppSteps {

    /**
     * The stand-in, the app holders (as the manifest's provider sets them up), the configs the
     * splash loads (common and open-service), no user and nothing heard yet.
     */
    fun start() {
        LocalServer.start()
        LocalServer.reset()
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
        runBlocking { assertTrue(AppConfig.instance.refresh() && EncryptedManager.load()) }
        UserManager.saveUserInfo(null, false)
        System.clearProperty("asr.text")
    }

    /** The SMS-code login on the stand-in, stored as the login page stores it. */
    fun login(phone: String = "13800000000") = runBlocking {
        val repo = NetRepo.getInstance()
        assertTrue(repo.sendVerifyCode(phone, 0).isSuccess)
        UserManager.saveUserInfo(repo.loginByCode(phone, LocalServer.lastCode(phone), DeviceInfo()).value!!, true)
    }

    /** VIP only through the order path, paid by the test's own LocalServer.markPaid call. */
    fun buyVip() = runBlocking {
        val repo = NetRepo.getInstance()
        val order = repo.requestPrePay(repo.fetchGoodList().value!!.first().id, PayChannel.ALIPAY, null).value!!.order
        assertTrue(LocalServer.markPaid(order.id))
        UserManager.saveUserInfo(repo.fetchUserInfo().value!!, true)
        assertTrue(UserManager.isVip())
    }

    /** Runs the main looper until [done] holds, while the app's background work goes on. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** HomeActivity with the tab titled [title] picked. */
    inline fun <reified F : Fragment> homeTab(title: String): Pair<HomeActivity, F> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView!!.findViewById<TextView>(R.id.tvTab).text == title }.select()
        shadowOf(Looper.getMainLooper()).idle()
        return home to home.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The texts shown in [view] and its children. */
    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

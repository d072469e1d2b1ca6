package com.evrato.talkmaster.en.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.base.provider.BaseInitProvider
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.BlackListManager
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.activity.HomeActivity
import com.evrato.talkmaster.en.ui.activity.SplashActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.ToastManager
import java.time.Duration

/** The steps every test class shares: the app's start, its login, a VIP purchase, waiting, a home tab, the texts shown. */
object AppSteps {

    /** A waitFor step that moves the looper's clock in step with real time (the home page's tests). */
    val REAL_TIME: Duration = Duration.ofMillis(20)

    /** The sounds the device's player was given, since the last start. */
    val played = mutableListOf<DataSource>()

    /**
     * The stand-in, the app holders (as the manifest's provider sets them up), no user, no toast, nothing
     * heard and no SIM. [agreed]: a later launch, the agreement accepted, so the SDKs are set up.
     * [loaded]: the splash's data load (the configs, the word list, the speech services' settings).
     * [device]: the device's speaker (every clip plays for 1 s) and its mounted storage.
     */
    fun start(agreed: Boolean = false, loaded: Boolean = false, device: Boolean = false) {
        LocalServer.start()
        LocalServer.reset()
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
        UserManager.saveUserInfo(null, false)
        ToastManager.lastToast = null
        System.clearProperty("asr.text")
        System.clearProperty("onekey.phone")
        if (agreed) (RuntimeEnvironment.getApplication() as App).initSdk()
        if (loaded) runBlocking { assertTrue(AppConfig.instance.refresh() && BlackListManager.load() && EncryptedManager.load()) }
        if (device) {
            played.clear()
            ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(1000, 0) }
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        }
    }

    /** The SMS-code login on the stand-in, the user kept as the login page keeps it. */
    fun login(phone: String = "13800000000"): UserInfo = runBlocking {
        val repo = NetRepo.getInstance()
        assertTrue(repo.sendVerifyCode(phone, 0).isSuccess)
        val user = repo.loginByCode(phone, LocalServer.lastCode(phone), DeviceInfo())
        assertTrue(user.msg, user.isSuccess)
        user.value!!.also { UserManager.saveUserInfo(it) }
    }

    /**
     * VIP only through the order path: an order, paid by the test's own LocalServer.markPaid call, checked,
     * and the user read again, as the order page does.
     */
    fun buyVip() = runBlocking {
        val repo = NetRepo.getInstance()
        val order = repo.requestPrePay(repo.fetchGoodList().value!!.first().id, PayChannel.ALIPAY, null).value!!.order
        assertTrue(LocalServer.markPaid(order.id))
        assertTrue(repo.checkPay(order.id).value!!.isPaied())
        UserManager.refreshUserInfo()
        assertTrue(UserManager.isVip())
    }

    /**
     * Runs the main looper [step] at a time (Duration.ZERO: only what is due) until [done] holds or
     * [seconds] pass, while the app's background work goes on.
     */
    fun waitFor(seconds: Number = 20, step: Duration = Duration.ofMillis(100), done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + (seconds.toDouble() * 1000).toLong()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Runs the main looper in step with real time for [seconds], so the page's background work (network) comes back. */
    fun settle(seconds: Double = 1.5) = waitFor(seconds, REAL_TIME) { false }

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The page [from] starts next, once it has started one, or null after [seconds]. */
    fun nextStarted(from: Activity, seconds: Number = 30, step: Duration = Duration.ofMillis(100)): Intent? {
        var next: Intent? = null
        waitFor(seconds, step) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** From the app's start on a later launch (the agreement accepted, the guide seen): the splash's checks, then home. */
    fun startToHome(step: Duration = Duration.ofMillis(100)): HomeActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("configs", Context.MODE_PRIVATE).edit()
            .putBoolean("AGREE_ACCEPT", true).putBoolean("OPERATE_GUIDE", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(HomeActivity::class.java, nextStarted(splash, 30, step)).setup().get()
    }

    /** HomeActivity with the tab titled [title] picked. */
    inline fun <reified F : Fragment> homeTab(title: String): Pair<HomeActivity, F> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView!!.findViewById<TextView>(R.id.tvTab).text == title }.select()
        idle()
        return home to home.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The texts shown in [view] and its children. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

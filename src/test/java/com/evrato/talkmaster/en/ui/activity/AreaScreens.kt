package com.evrato.talkmaster.en.ui.activity

import android.os.Looper
import com.brivaza.base.provider.BaseInitProvider
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ToastManager

/** What the settings/feedback/about/debug screen tests share: the start on the stand-in, waiting, login. */
object AreaScreens {
    fun start() {
        LocalServer.start()
        LocalServer.reset()
        // what Android does before Application.onCreate: the manifest's provider sets up the app holders
        Robolectric.setupContentProvider(BaseInitProvider::class.java, "com.evrato.talkmaster.en.base-init")
        // a later launch: the agreement was accepted, so the SDKs (the WeChat stand-in among them) are set up
        (RuntimeEnvironment.getApplication() as App).initSdk()
        UserManager.saveUserInfo(null, false)
        ToastManager.lastToast = null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while network calls answer on their own threads. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Signs in through the app's SMS-code path on the stand-in and keeps the user as the login page does. */
    fun login(phone: String = "13800000015") = runBlocking {
        val repo = NetRepo.getInstance()
        repo.sendVerifyCode(phone, 0)
        val user = repo.loginByCode(phone, LocalServer.lastCode(phone), DeviceInfo()).value!!
        UserManager.saveUserInfo(user)
        user
    }
}

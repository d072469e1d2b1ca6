/*
 * Drives the about page and the in-app web page in Robolectric against LocalServer, with the SDKs
 * set up as on a later launch. Each test builds a fresh AboutActivity with about(), reads its rows
 * as the container's children in layout order, and names each row by joining the visible texts
 * under it. web() builds WebViewActivity from a given intent, so the tests can check the URL its
 * WebView last loaded and how its client routes links. The update test depends on setUp clearing
 * the cached update info, so that the first click has to ask the server.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brivaza.base.ui.activity.WebViewActivity
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.ui.AppSteps.toast
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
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

/** The about page's rows and hidden channel, and the in-app web page's ways in. */
@RunWith(RobolectricTestRunner::class)
class AboutWebTest {

    @Before
    fun setUp() {
        // agreed = true runs the app's initSdk, which the pages opened here need.
        AppSteps.start(agreed = true)
        // AppConfig is a singleton, so an update result kept from an earlier test would otherwise
        // answer the update row without asking LocalServer.
        AppConfig.instance.appUpdateInfo = null
    }

    private fun about() = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    /**
     * Rows are read by index, and the indexes shift when a row appears: once logged in, the redeem
     * row takes index 3 and the update row moves after it.
     */
    private fun rows(a: AboutActivity) = (0 until a.vb.llContainer.childCount).map { a.vb.llContainer.getChildAt(it) }

    /**
     * Texts are joined with no separator, and hidden TextViews are already left out by
     * AppSteps.texts.
     */
    private fun title(row: View) = AppSteps.texts(row).joinToString("")

    private fun web(intent: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    @Test
    fun about_rowsOpenTheAgreementsAndRedeemOnlyWhenLoggedIn() {
        // Logged out, only these four rows exist; the redeem row is missing.
        assertEquals(listOf("用户协议", "隐私协议", "儿童/青少年个人信息保护规则", "检测新版本"), rows(about()).map(::title))
        AppSteps.login()
        val a = about()
        assertEquals("兑换码激活", title(rows(a)[3]))
        rows(a)[0].performClick()
        // The agreement row starts an implicit intent carrying the base library's web action, and
        // the same intent is then used to build the web page.
        val page = shadowOf(a).nextStartedActivity
        assertEquals("com.brivaza.base.web", page.action)
        val w = web(page)
        // startsWith leaves room for anything the page appends after the agreement path.
        assertTrue(shadowOf(w.vb.webView).lastLoadedUrl.startsWith("https://service.example/static//useragree.html"))
        rows(a)[3].performClick()
        assertEquals(RedeemCodeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun about_fiveTapsShowTheChannel() {
        val a = about()
        assertEquals(View.GONE, a.vb.tvChannel.visibility)
        val now = SystemClock.uptimeMillis()
        repeat(5) {
            assertEquals(View.GONE, a.vb.tvChannel.visibility)
            // Each touch is an ACTION_UP 100 ms after the previous one, all sharing one down time;
            // the check at the top of the loop proves the channel stays hidden through the first
            // four taps.
            a.vb.tvDeveloper.dispatchTouchEvent(MotionEvent.obtain(now, now + it * 100L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        assertEquals(View.VISIBLE, a.vb.tvChannel.visibility)
        assertEquals("渠道：official\nP_CHANNEL:official", a.vb.tvChannel.text.toString())
    }

    @Test
    fun about_checkForUpdate() {
        var a = about()
        // Logged out, last() is the update row.
        rows(a).last().performClick()
        // Polled, because the version check finishes in the background and the toast appears some
        // looper turns later.
        assertTrue(waitFor { toast() == "已经是最新版本了" })
        // Once LocalServer reports a higher version, a fresh page's check shows the dialog tagged
        // updateDialog instead of a toast.
        LocalServer.setAppVersion(2, false)
        a = about()
        rows(a).last().performClick()
        assertTrue(waitFor { a.supportFragmentManager.findFragmentByTag("updateDialog") != null })
    }

    @Test
    fun web_innerWebLinkAssetPageAndOutsideLinks() {
        val app = RuntimeEnvironment.getApplication()
        // buildInnerUrl wraps the target in a link that the manifest resolves to WebViewActivity
        // (checked next), and the page must unwrap it to the exact target, query included.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(WebViewActivity.buildInnerUrl(app, "https://service.example/static/privacy.html?lang=en&v=2")))
        assertEquals(WebViewActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val w = web(link)
        assertEquals("https://service.example/static/privacy.html?lang=en&v=2", shadowOf(w.vb.webView).lastLoadedUrl)
        // an asset page (host android_asset) is read by the page itself; a missing one shows the failure text
        val asset = web(Intent(app, WebViewActivity::class.java).putExtra("url", "file://android_asset/none.html"))
        // Polled, since the failure text is loaded some looper turns after setup.
        assertTrue(waitFor { shadowOf(asset.vb.webView).lastLoadDataWithBaseURL?.data == "加载失败" })
        // http stays in the page; other links go out as VIEW intents
        assertFalse(w.webViewClient.shouldOverrideUrlLoading(w.vb.webView, "https://service.example/a.html"))
        assertTrue(w.webViewClient.shouldOverrideUrlLoading(w.vb.webView, "mailto:support@service.example"))
        assertEquals("mailto:support@service.example", shadowOf(w).nextStartedActivity.dataString)
        // without a url there is nothing to show
        assertTrue(web(Intent(app, WebViewActivity::class.java)).isFinishing)
    }
}

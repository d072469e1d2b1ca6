/*
 * Covers the mine tab's rows, the report and feedback pages' sends with their two-minute
 * throttles, and the contact page, all against LocalServer. setUp resets the throttle state held
 * in static fields (ReportVM.lastTimestamp for reports, SessionState2's token and lastRefreshTime
 * for feedback) so that each test starts unthrottled. A send is judged in two ways: by the
 * received-notice dialog, which every attempt shows, and by LocalServer.feedbacks(), which lists
 * only what actually arrived. find() locates a label by its exact text so that the click can go to
 * the row around it.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.ui.AppSteps.idle
import com.evrato.talkmaster.en.ui.AppSteps.toast
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SessionState2

/** The mine page's rows, the report and feedback sends with their throttles, and the contact page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackReportTest {

    @Before
    fun setUp() {
        AppSteps.start(agreed = true)
        // These fields are static, so without this reset a send in one test would throttle sends
        // in the next.
        ReportVM.lastTimestamp = 0
        SessionState2.token = null
        SessionState2.lastRefreshTime = 0
    }

    /**
     * Depth-first, it returns the first TextView whose whole text equals the label. Unlike
     * AppSteps.texts, it also searches hidden views.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun next(activity: FragmentActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Waits for the "feedback received" notice and confirms it, which closes the screen. */
    private fun confirmReceived(activity: FragmentActivity) {
        // Polled, because the notice appears only after the send's network call returns.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("dialog_message") != null })
        (activity.supportFragmentManager.findFragmentByTag("dialog_message") as ConfirmDialog).vb.buttonRight.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mineTab_opensSettingsContactAboutAndReport() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The last tab is the mine tab.
        home.vb.tabLayout.getTabAt(home.vb.tabLayout.tabCount - 1)!!.select()
        idle()
        val rows = mapOf(
            "应用设置" to TalkerSettingActivity::class, "联系反馈" to FeedbackListActivity::class,
            "关于我们" to AboutActivity::class, "投诉举报" to ReportActivity::class
        )
        for ((title, screen) in rows) {
            (find(home.window.decorView, title)!!.parent as View).performClick()
            assertEquals(screen.java.name, next(home))
        }
    }

    @Test
    fun report_checksItsFieldsSendsAndWaitsTwoMinutes() {
        val a = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // The fields are checked in order, reason first and then info; each empty field stops the
        // send with its own toast.
        a.vb.btnFeedbackPerform.performClick()
        assertEquals("请填写举报原因， 方便我们尽快把违规信息拦截", toast())
        a.vb.etReportReason.setText("骚扰")
        a.vb.btnFeedbackPerform.performClick()
        assertEquals("请您描述一下举报问题", toast())
        a.vb.etInfo.setText("第3条消息")
        a.vb.etFeedbackAddress.setText("a@b.c")
        a.vb.btnFeedbackPerform.performClick()
        confirmReceived(a)
        // The sent content is a prefix followed by the info and then the reason, so the info comes
        // before the reason.
        assertEquals("举报:::^^第3条消息^^骚扰", LocalServer.feedbacks().last()["content"])
        assertEquals("a@b.c", LocalServer.feedbacks().last()["contactUs"])
        // within two minutes a second report shows the same notice but is not sent
        val again = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        again.vb.etReportReason.setText("广告")
        again.vb.etInfo.setText("第4条消息")
        again.vb.btnFeedbackPerform.performClick()
        confirmReceived(again)
        // Still one entry: the second report showed the notice, but nothing reached LocalServer.
        assertEquals(1, LocalServer.feedbacks().size)
    }

    @Test
    fun report_fromAChatMessageLocksTheInfo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
        // The intent carries the chat message, which the page puts into the info field.
        ReportIntentExtra("Hello there").invoke(intent)
        val a = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        assertEquals("Hello there", a.vb.etInfo.text.toString())
        // The field is disabled, so the reported message cannot be edited.
        assertTrue(!a.vb.etInfo.isEnabled)
    }

    private fun feedback(text: String) {
        val a = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        a.vb.reportReasonEdit.setText(text)
        a.vb.feedbackAddressEdit.setText("a@b.c")
        a.vb.performButton.performClick()
        confirmReceived(a)
    }

    @Test
    fun feedback_asksForLoginThenSendsOnceAndDropsRepeats() {
        val out = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        out.vb.reportReasonEdit.setText("无法登录")
        out.vb.performButton.performClick()
        // logged out: the one-key sign-in stand-in fails, so the SMS login page opens
        assertTrue(waitFor { next(out) == LoginActivity::class.java.name })

        AppSteps.login()
        val empty = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        empty.vb.performButton.performClick()
        // Logged in, an empty text is refused with a toast before anything is sent.
        assertEquals("请您填写您要反馈的内容", toast())
        feedback("无法登录")
        assertEquals(listOf("无法登录"), LocalServer.feedbacks().map { it["content"] })
        // other text within two minutes is not sent, nor the same text after them; each still shows the notice
        feedback("闪退")
        // Zeroing lastRefreshTime ends the two-minute window without waiting. The next send
        // repeats the last text sent, so it is still dropped; nothing sent leaves the window open,
        // and then different text goes through.
        SessionState2.lastRefreshTime = 0
        feedback("无法登录")
        assertEquals(1, LocalServer.feedbacks().size)
        feedback("闪退")
        assertEquals(listOf("无法登录", "闪退"), LocalServer.feedbacks().map { it["content"] })
    }

    @Test
    fun contactPage_emailChatAndFeedback() {
        // With the common config cleared, the page shows the app's built-in email; after
        // refreshNormalConfig it shows the address from LocalServer.
        AppConfig.instance.commonConfig = null
        var a = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        assertEquals("service@support.example", a.vb.tvEmail.text.toString())
        assertTrue(runBlocking { AppConfig.instance.refreshNormalConfig() })
        a = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        assertEquals("support@service.example", a.vb.tvEmail.text.toString())
        // Clicking the email row copies the shown address to the clipboard.
        a.vb.llEmail.performClick()
        val clip = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@service.example", clip.primaryClip!!.getItemAt(0).text.toString())
        // the WeChat stand-in reports no WeChat app
        a.vb.containerCustomService.performClick()
        assertEquals("当前设备没有安装微信客户端，无法与客服发起会话", toast())
        AppSteps.login()
        // The online row opens the feedback page once a user is logged in.
        a.vb.llOnline.performClick()
        assertEquals(FeedbackActivity::class.java.name, next(a))
    }
}

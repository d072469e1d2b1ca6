/*
 * Robolectric tests of TalkerActivity and the chat history screens, run against LocalServer after
 * AppSteps.start(loaded = true, device = true). Calls are gated: without a login the call button
 * leads to LoginActivity, and without VIP to VipActivity. callSaying logs in, buys VIP, grants
 * RECORD_AUDIO and sets the "asr.text" system property as the user's speech, then waits for the
 * answer in the chat list. The tests follow the turn to the player, the session DAO, LocalServer's
 * usage reports and the report and translate icons, and check the partner and logic choices stored
 * in "talker_prefer". recordedSession writes sessions through ChatRecorder for SessionListActivity
 * and SessionRecordActivity.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.entity.ChatSession
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.talk.ChatRecorder
import com.evrato.talkmaster.en.model.talk.TalkerStatus
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog
import com.evrato.talkmaster.en.ui.fragment.SelectRoleFragment
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.brivaza.base.ui.dialogs.ConfirmDialog

/**
 * The call with the AI partner: its gates, a voice turn (heard, word-checked, streamed, spoken, shown, stored,
 * reported, translated), the choice of partner and role logic, and the history screens.
 */
@RunWith(RobolectricTestRunner::class)
class TalkerTest {

    @Before
    fun setUp() = AppSteps.start(loaded = true, device = true)

    @After
    fun tearDown() {
        // "asr.text" is a JVM-wide property; it is cleared after every test, so a test that fails
        // before callSaying clears it cannot feed its speech to the next test.
        System.clearProperty("asr.text")
    }

    private fun launchReady(): TalkerActivity {
        val activity = Robolectric.buildActivity(TalkerActivity::class.java).setup().get()
        // The partner loads in the background, so canTalk is polled; the message "partner loaded"
        // names the step if it times out.
        assertTrue("partner loaded", waitFor(30) { activity.talker.canTalk() })
        return activity
    }

    /**
     * All texts in the chat RecyclerView are joined with newlines, so a contains check can find
     * the answer in whichever row holds it.
     */
    private fun chatShown(activity: TalkerActivity) = AppSteps.texts(activity.vb.containerChat.rvChat).joinToString("\n")

    @Test
    fun callButton_withoutLogin_asksForLogin() {
        val activity = launchReady()
        activity.vb.btnStart.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        assertTrue(waitFor(30) { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun callButton_notVip_opensTheVipPage() {
        AppSteps.login()
        val activity = launchReady()
        activity.vb.btnStart.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun call_vip_hearsTheUserAndTheReplyIsShownSpokenAndStored() {
        val activity = callSaying("I like football", "You said: \"I like football\"")
        // spoken: the synthesised reply went to the player
        assertTrue(waitFor(30) { AppSteps.played.isNotEmpty() })
        val session = activity.talker.talkLogic.recorder.currentSession!!
        val stored = AppDatabase.getInstance(App.context).sessionRecordDao()
        // At least two rows are expected under the current session's id: the user's line and the
        // reply.
        assertTrue(waitFor(30) { runBlocking { stored.count(session.id) } >= 2 })
        // the stream's usage was reported
        assertTrue(waitFor(30) { LocalServer.usageReports().isNotEmpty() })
    }

    /** A VIP call in which the user says [said] once; returns when [answer] is shown. */
    private fun callSaying(said: String, answer: String): TalkerActivity {
        AppSteps.login()
        AppSteps.buyVip()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        System.setProperty("asr.text", said)
        val activity = launchReady()
        activity.vb.btnStart.performClick()
        assertTrue(waitFor(30) { chatShown(activity).contains(answer) })
        System.clearProperty("asr.text")
        return activity
    }

    @Test
    fun saidText_longerInTokensThanTheLimit_isStillSent() {
        // 900 characters that count as 1800 tokens
        callSaying("龘".repeat(900), "You said")
    }

    @Test
    fun saidText_withABlockedWord_isAnsweredLocallyAndNeverSent() {
        callSaying("tell me a badword", "The content sent is not suitable for answering")
        // A blocked text is answered in the app, so the stream never runs and LocalServer receives
        // no usage report.
        assertTrue(LocalServer.usageReports().isEmpty())
    }

    @Test
    fun stream_ofTheServersOwnChunks_isShownAndTheReportAnswerOpensReport() {
        // This switches LocalServer's chat stream to the "sse_chunk" shape, for this test only.
        LocalServer.setChatShape("sse_chunk")
        val activity = callSaying("Good morning", "You said: \"Good morning\"")
        val rv = activity.vb.containerChat.rvChat
        // once spoken, the reply stands as an answer row with its report icon
        fun answer() = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { AppSteps.texts(it).any { t -> t.startsWith("You said") } && it.findViewById<View>(R.id.ivReport)?.isShown == true }
        // answer() looks up the row again on every call, because the RecyclerView recycles and
        // rebinds its views, and a held view could later show another row.
        assertTrue(waitFor(30) { answer() != null })
        answer()!!.findViewById<View>(R.id.ivReport).performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        // The report extra starts with the "英文:" label followed by the English answer.
        assertTrue(report.getStringExtra("KEY_REPORT")!!.startsWith("英文:You said: \"Good morning\""))
        // translating the answer: the controller asks for it and the row shows the Chinese line
        answer()!!.findViewById<View>(R.id.ivTranslate).performClick()
        // The Chinese line first shows the placeholder "请稍后..."; the poll waits until it is shown
        // and has been replaced.
        assertTrue(waitFor(30) { answer()?.findViewById<TextView>(R.id.tvChContent)?.let { it.isShown && it.text != "请稍后..." } == true })
    }

    @Test
    fun selectLogic_isRefusedDuringACallAndStoresTheRoleAfterHangingUp() {
        val activity = callSaying("Hello", "You said: \"Hello\"")
        activity.vb.tvChangeLogic.performClick()
        // Changing the logic during a call is refused with a toast, and nothing is opened.
        assertEquals("先挂断才能切换场景哦~", ShadowToast.getTextOfLatestToast())
        activity.vb.containerChat.ivOprCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("dialog_confirm") as ConfirmDialog).vb.buttonRight.performClick()
        assertTrue(waitFor(30) { activity.talker.talkStatusLive.value == TalkerStatus.IDLE })
        activity.vb.tvChangeLogic.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog_select_logic") as SelectLogicDialog
        val rv = dialog.vb.rvLogic
        assertTrue(waitFor(30) { rv.childCount > 1 })
        // Picking the second logic item is expected to set the playlist index to 1.
        rv.getChildAt(1).performClick()
        dialog.vb.btnConfirm.performClick()
        val playlist = activity.talkVm.selectedTalk!!
        assertEquals(1, playlist.index)
        val prefs = App.context.getSharedPreferences("talker_prefer", 0)
        // The role is stored under the key "<appearance id>_role", for example "7_role" for
        // appearance 7, and holds the chosen item's id.
        assertEquals(playlist.items[1].id, prefs.getLong("${playlist.appearance.id}_role", -1))
    }

    @Test
    fun selectRole_picksAnotherPartner() {
        val activity = launchReady()
        val before = activity.vb.tvRoleName.text.toString()
        activity.vb.tvChangeRole.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog_select_role") as SelectRoleDialog
        // the third tab: the male partners
        dialog.vb.vpSelectRole.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val page = dialog.childFragmentManager.fragments.filterIsInstance<SelectRoleFragment>()
            .first { it.requireArguments().getInt(SelectRoleFragment.ARG_CATEGORY_INDEX) == 2 }
        val cards = page.binding.recyclerView
        // The third tab is expected to hold exactly one card, whose partner is named "Tom".
        assertTrue(waitFor(30) { cards.childCount == 1 })
        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tom", activity.vb.tvRoleName.text.toString())
        assertTrue(before != "Tom")
        // The chosen partner's appearance id is also kept as "key_last_select_id".
        assertEquals(activity.talkVm.selectedTalk!!.appearance.id,
            App.context.getSharedPreferences("talker_prefer", 0).getLong("key_last_select_id", -1))
    }

    /** A session of n messages written by the talk's own recorder. */
    private fun recordedSession(n: Int): ChatSession {
        // The recorder saves in the given MainScope, so the DAO count is polled until all n rows
        // are in.
        val recorder = ChatRecorder(kotlinx.coroutines.MainScope())
        // The session id is "s" plus n, for example "s3", which the list test reads back as the
        // "key_id" extra.
        val session = ChatSession("s$n", 1, 1, "Daily chat", "Alice", "voice", "")
        recorder.onSessionStart(session)
        repeat(n) { recorder.saveRecord(MessageRecord(sessionId = session.id, from = it % 2, content = "line $it", time = 1000L + it)) }
        val dao = AppDatabase.getInstance(App.context).sessionRecordDao()
        assertTrue(waitFor(30) { runBlocking { dao.count(session.id) } == n })
        return session
    }

    @Test
    fun history_listsSessionsAndDeletesOne() {
        recordedSession(3)
        val activity = Robolectric.buildActivity(SessionListActivity::class.java).setup().get()
        val rv = activity.binding.rvSession
        // A row is recognised by its title, the role name and the scene joined by two spaces.
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { AppSteps.texts(it).contains("Alice  Daily chat") }
        assertTrue(waitFor(30) { row() != null })
        assertTrue(AppSteps.texts(row()!!).contains("该角色共有3条聊天记录"))
        row()!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SessionRecordActivity::class.java.name, opened.component!!.className)
        assertEquals("s3", opened.getStringExtra("key_id"))
        row()!!.findViewById<View>(R.id.rlDelete).performClick()
        // After the delete tap the row is polled until it is no longer drawn.
        assertTrue(waitFor(30) { row() == null })
    }

    @Test
    fun historyRecord_pagesOlderMessagesOnPull() {
        val session = recordedSession(25)
        val intent = android.content.Intent(App.context, SessionRecordActivity::class.java).putExtra("key_id", session.id)
        val activity = Robolectric.buildActivity(SessionRecordActivity::class.java, intent).setup().get()
        val rv = activity.binding.rvRecord
        // the rows drawn, top to bottom (the list and its refresh layout are both flipped)
        fun shown() = (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.tvContent).text.toString() }
        // the newest page, its newest message at the bottom
        assertTrue(waitFor(30) { shown().lastOrNull() == "line 24" })
        assertEquals("Alice", activity.binding.tvTitle.text.toString())
        activity.binding.refreshLayout.autoRefresh()
        assertTrue(waitFor(30) { activity.adapter?.messages?.size == 25 })
        // the older page stands above it
        rv.scrollToPosition(0)
        assertTrue(waitFor(30) { shown().firstOrNull() == "line 0" })
        // no more: a further pull adds nothing
        activity.binding.refreshLayout.autoRefresh()
        assertTrue(waitFor(30) { ShadowToast.getTextOfLatestToast() == "没有更多了！" })
        assertEquals(25, activity.adapter?.messages?.size)
    }
}

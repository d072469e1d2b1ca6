/*
 * Robolectric tests of the translate tab, opened through AppSteps.homeTab with loaded data. send
 * fills the input and taps send, and items reads the TransAdapter's list. That list holds one item
 * before any send, and each send adds a question and then its answer, so after one send the answer
 * is at index 2. In these tests state 1 comes with the failure text and state 0 with the AI
 * answer. The helpers lay out the list, pick an engine from the latest popup and send raw touch
 * events to the voice button.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.model.TranslateType
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.ui.dialog.TranslateEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TranslationDispatcher

/** The translate tab: text through the configured engine, the AI engine behind login and VIP, voice input. */
@RunWith(RobolectricTestRunner::class)
class TranslateFragmentTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppSteps.start(loaded = true)

    /**
     * Gives the home activity and the tab's fragment as a pair.
     */
    private fun openTab() = AppSteps.homeTab<TranslateFragment>("翻译")

    private fun send(f: TranslateFragment, text: String) {
        f.binding.etInput.setText(text)
        f.binding.btSend.performClick()
    }

    /**
     * The cast ties these checks to TransAdapter. Any other adapter throws here.
     */
    private fun items(f: TranslateFragment) = (f.binding.rvMsg.adapter as com.evrato.talkmaster.en.ui.adapters.TransAdapter).items

    /** The row of the item at [index], with the list laid out tall enough to hold every row. */
    private fun row(f: TranslateFragment, index: Int): View = f.binding.rvMsg.run {
        // Measures and lays out the list at exactly 1080×6000 px so that rows bind. The !! throws
        // if the row at index is still not bound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun pickEngine(f: TranslateFragment, id: Int) {
        f.binding.llTransEngine.performClick()
        // The option is looked up in the popup most recently shown to the application.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
    }

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are equal and x is fixed at 10. A negative y is what the cancel
        // test uses for sliding upward.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    @Test
    fun defaultEngine_sendsTheQuestionAndShowsTheEnginesFailure() {
        AppSteps.login()
        val (_, f) = openTab()
        // The engine label before any choice.
        assertEquals("默认引擎", f.binding.tvTransEngine.text)
        // The single item present before the first send.
        assertEquals(1, items(f).size)
        send(f, "你好")
        // common_config.translators puts TENCENT first; its credentials come from VConfig's
        // native library, which is not here, so the engine fails and the screen says so
        assertTrue(waitFor { items(f).size == 3 && items(f)[2].state == 1 })
        assertEquals("你好", items(f)[1].info)
        // The retry button is on the failed question's row, not on the answer.
        assertEquals(View.VISIBLE, row(f, 1).findViewById<View>(R.id.llRetry).visibility)
        assertEquals("翻译失败", row(f, 2).findViewById<TextView>(R.id.tvMsg).text.toString())
        // The input is cleared after a send.
        assertEquals("", f.binding.etInput.text.toString())
    }

    @Test
    fun configuredEngineThatTheAppLacks_isSkipped() {
        AppSteps.login()
        val (_, f) = openTab()
        // Adds a translators list that names GOOGLE before TENCENT. The outcome then matches the
        // default case: a failed answer at index 2.
        AppConfig.commonConfig = AppConfig.commonConfig!! + ("translators" to listOf("GOOGLE", "TENCENT"))
        send(f, "你好")
        assertTrue(waitFor { items(f).size == 3 && items(f)[2].state == 1 })
    }

    @Test
    fun retryDirectionAndBlankInput() {
        AppSteps.login()
        val (_, f) = openTab()
        send(f, "你好")
        assertTrue(waitFor { items(f).size == 3 && items(f)[2].state == 1 })
        // The first question's id is kept, to show that retry removes the item rather than reusing
        // it.
        val first = items(f)[1].id
        // retry removes the failed question with its answer and sends the text again
        row(f, 1).findViewById<View>(R.id.llRetry).performClick()
        assertTrue(waitFor { items(f).size == 3 && items(f)[2].state == 1 })
        assertFalse(items(f).any { it.id == first })
        assertEquals("你好", items(f)[1].info)
        // the last answer's tip ("切换翻译引擎试试吧") opens the engine picker
        val tips = row(f, 2).findViewById<TextView>(R.id.tvTips)
        (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java)[1].onClick(tips)
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        // blank input sends nothing
        send(f, "  ")
        // A whitespace-only send leaves the list at three items.
        assertEquals(3, items(f).size)
        // the direction switch flips the labels and is stored
        f.binding.llToggle.performClick()
        assertEquals("英", f.binding.tvSrc.text)
        assertEquals("中", f.binding.tvTarget.text)
        assertEquals(TranslateType.EN2ZH, App.app.settings.getTranslateType())
        f.binding.llToggle.performClick()
        assertEquals(TranslateType.ZH2EN, App.app.settings.getTranslateType())
        // same-language text comes back unchanged without an engine
        val same = runBlocking { TranslationDispatcher.translate(LanguageText(Language.EN, "hi"), Language.EN) }
        assertEquals("hi", same.value!!.targetText)
    }

    @Test
    fun loggedOut_nothingIsSent() {
        val (_, f) = openTab()
        send(f, "你好")
        // The condition is never true, so this only waits two steps to give a send time to appear.
        AppSteps.waitFor(2) { false }
        assertEquals(1, items(f).size)
        // Signed out, the list is unchanged and the text stays in the input.
        assertEquals("你好", f.binding.etInput.text.toString())
    }

    @Test
    fun aiEngine_needsVipThenStreamsTheTranslatorAnswer() {
        AppSteps.login()
        val (home, f) = openTab()
        // not VIP: the AI engine opens the VIP page and is not kept
        pickEngine(f, R.id.tvAI)
        assertEquals(VipActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The refused choice leaves the stored engine at the default.
        assertEquals(TranslateEngine.ENGINE_DEFAULT, App.app.settings.getTranslateEngine())

        AppSteps.buyVip()
        pickEngine(f, R.id.tvAI)
        assertEquals(TranslateEngine.ENGINE_AI, App.app.settings.getTranslateEngine())
        assertEquals("AI智能翻译", f.binding.tvTransEngine.text)
        send(f, "早上好")
        // State 0 here is the AI answer arriving successfully.
        assertTrue(waitFor { items(f).size == 3 && items(f)[2].state == 0 })
        val answer = items(f)[2]
        assertTrue(answer.aiMsg)
        // The answer text holds the question "早上好".
        assertTrue(answer.info, answer.info!!.contains("早上好"))
        // copy puts the answer on the clipboard
        val answerRow = row(f, 2)
        assertEquals(answer.info, answerRow.findViewById<TextView>(R.id.tvMsg).text.toString())
        answerRow.findViewById<View>(R.id.imgCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item holds exactly the answer text.
        assertEquals(answer.info, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the word check stops a text with a blacklisted word before any chat
        send(f, "违禁词")
        // The second send adds its question and a failed answer, so the list reaches five with the
        // answer at index 4.
        assertTrue(waitFor { items(f).size == 5 && items(f)[4].state == 1 })
        assertEquals("翻译的内容有敏感内容,无法翻译. 请调整后再试", items(f)[4].msg)
    }

    @Test
    fun voiceInput_longPressHearsAndConfirmTranslates() {
        AppSteps.login()
        val (_, f) = openTab()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        System.setProperty("asr.text", "good morning")
        // Switches from typing to the hold-to-talk area.
        f.binding.imgInputType.performClick()
        assertEquals(View.VISIBLE, f.binding.rlInputAudio.visibility)
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_DOWN, 0f)
        // The recognized text appears while the press is still held.
        assertTrue(waitFor { f.binding.etRecognize.text.toString() == "good morning" })
        // Keeps the press down for 600 ms of real time before releasing.
        Thread.sleep(600)
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_UP, 0f)
        // On release the confirm panel appears. Nothing is sent until confirm is tapped.
        assertEquals(View.VISIBLE, f.binding.clAudioInput.visibility)
        f.binding.imgAudioConfirm.performClick()
        assertTrue(waitFor { items(f).size == 3 })
        assertEquals("good morning", items(f)[1].info)
        // Confirming adds the heard text as a question and closes the panel.
        assertEquals(View.GONE, f.binding.clAudioInput.visibility)
    }

    @Test
    fun voiceInput_permissionIsExplainedAndSwipeUpCancels() {
        AppSteps.login()
        val (home, f) = openTab()
        System.setProperty("asr.text", "good morning")
        // without the record permission a press explains it and asks, and nothing is recorded
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_DOWN, 0f)
        // Idles the main looper so the explanation dialog and the permission tip are added.
        Looper.getMainLooper().let { shadowOf(it).idle() }
        // The explanation sits in the fragment's child manager, and the permission tip in the
        // activity's manager.
        assertTrue(f.childFragmentManager.findFragmentByTag("dialog_confirm") != null)
        assertTrue(home.supportFragmentManager.findFragmentByTag("permission_tip") != null)
        assertFalse(f.isRecording)
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_UP, 0f)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_DOWN, 0f)
        // Holds the press for 600 ms of real time, as in the confirm test.
        Thread.sleep(600)
        // released after sliding up: cancelled, and what was heard is not shown
        touch(f.binding.rlInputAudio, MotionEvent.ACTION_UP, -300f)
        AppSteps.waitFor(2) { false }
        assertEquals("", f.binding.etRecognize.text.toString())
        assertEquals(View.GONE, f.binding.clAudioInput.visibility)
        // No translation result was posted for the cancelled input.
        assertNull(f.transVm.results.value!!.value)
    }
}

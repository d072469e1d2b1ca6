package com.evrato.talkmaster.en.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.model.ShareContent
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.ui.fragment.home.FindFragment
import com.evrato.talkmaster.en.vms.SseStatus
import com.brivaza.base.utils.GsonUtils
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
import unnamed.AiResponses
import unnamed.SseListener

/** The AI writer, opened from the find tab: prompt from the options, the streamed answer, clear, copy and share. */
@RunWith(RobolectricTestRunner::class)
class WriterActivityTest {

    @Before
    fun setUp() = AppSteps.start(loaded = true)

    /** The intent the find tab starts for the writer titled [title]. */
    private fun openFromFind(title: String): Intent {
        val (home, find) = AppSteps.homeTab<FindFragment>("发现")
        val list = find.vb.rvList
        assertTrue(waitFor { (0 until list.childCount).any { title in AppSteps.texts(list.getChildAt(it)) } })
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in AppSteps.texts(it) }.performClick()
        return shadowOf(home).nextStartedActivity
    }

    private fun launch(intent: Intent) = Robolectric.buildActivity(WriterActivity::class.java, intent).setup().get()

    /** The first option's text field (the essay's topic, the email's recipient). */
    private fun topic(w: WriterActivity) = w.vb.containerOption.getChildAt(0).findViewById<TextView>(R.id.etOptionValue)

    @Test
    fun findOpensTheWriter_whichStreamsCopiesSharesAndClears() {
        AppSteps.login()
        val intent = openFromFind("英语作文")
        assertEquals(WriterActivity::class.java.name, intent.component!!.className)
        val w = launch(intent)
        assertEquals("英语作文", w.vb.tvTitle.text)
        assertEquals(2, w.vb.containerOption.childCount)
        assertEquals("My hometown", topic(w).text.toString())

        w.vb.btnGenerate.performClick()
        assertTrue(waitFor { w.writerViewModel.state.status == SseStatus.SUCCESS })
        val result = w.vb.tvResult.text.toString()
        // the stand-in echoes the prompt built from the model's format and the options
        assertTrue(result, result.contains("Write an English essay. Topic: My hometown. Length: about 80 words."))
        assertEquals("智能生成", w.vb.btnGenerate.text)
        // the usage report counts tokens: fewer than the characters of its English messages
        assertTrue(waitFor { LocalServer.usageReports().isNotEmpty() })
        val report = LocalServer.usageReports().last()
        val chars = (report["messages"] as List<*>).sumOf { ((it as Map<*, *>)["content"] as String).length }
        assertTrue("${report["tokens"]} tokens, $chars characters", (report["tokens"] as Number).toInt() < chars)

        w.vb.ivCopy.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(result, clipboard.primaryClip!!.getItemAt(0).text.toString())

        w.vb.ivShare.performClick()
        val share = shadowOf(w).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals("writer", share.getStringExtra("KEY_FROM"))
        val content = GsonUtils.fromJson<ShareContent>(share.getStringExtra("KEY_CONTENT")!!, ShareContent::class.java)!!
        assertEquals(result, content.resp)

        w.vb.ivClear.performClick()
        assertEquals(View.GONE, w.vb.containerResult.visibility)
    }

    @Test
    fun optionsLoginWordCheckAndModeration() {
        val w = launch(openFromFind("英文邮件"))
        // a text, a text area and a selection, each showing its example
        assertEquals(3, w.vb.containerOption.childCount)
        // logged out: generating asks for a login and nothing is streamed
        w.vb.btnGenerate.performClick()
        assertTrue(waitFor { shadowOf(w).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertEquals(SseStatus.INIT, w.writerViewModel.state.status)

        AppSteps.login()
        // an empty required option is refused before any request
        topic(w).text = ""
        w.vb.btnGenerate.performClick()
        AppSteps.waitFor(1) { false }
        assertEquals(SseStatus.INIT, w.writerViewModel.state.status)
        assertEquals(View.GONE, w.vb.containerResult.visibility)

        // a blacklisted word fails with the writer's notice
        topic(w).text = "违禁词"
        w.vb.btnGenerate.performClick()
        assertTrue(waitFor { w.writerViewModel.state.status == SseStatus.FAIL })
        assertEquals("发送的内容不宜用于创作。 请避免直接向AI提问或引导其生成违反法律、法规或社会公德的问题。", w.vb.tvResult.text.toString())
        w.vb.ivShare.performClick()
        assertEquals(null, shadowOf(w).nextStartedActivity)

        // every editor's value reaches the prompt, in the options' order
        topic(w).text = "Tom"
        w.vb.btnGenerate.performClick()
        assertTrue(waitFor { w.writerViewModel.state.status == SseStatus.SUCCESS })
        val result = w.vb.tvResult.text.toString()
        assertTrue(result, result.contains("Write a polite English email. To: Tom. Purpose: Ask for one day off. Tone: 正式."))

        // a moderation stop from the stream takes the text back
        SseListener(w.writerViewModel).rollback("")
        assertTrue(waitFor { w.writerViewModel.state.status == SseStatus.ROLLBACK })
        assertEquals(AiResponses.moderationMessage(false, false), w.vb.tvResult.text.toString())

        // without a model the page closes
        assertTrue(Robolectric.buildActivity(WriterActivity::class.java).setup().get().isFinishing)
    }
}

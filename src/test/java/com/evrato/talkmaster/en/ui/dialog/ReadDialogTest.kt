/*
 * Robolectric tests drive the read-aloud dialog of scene 101. Each test taps the third message
 * row's reading button and waits for the dialog's translation text before it acts. The scoring
 * tests first make a signed-in VIP user, load the encrypted settings and grant RECORD_AUDIO.
 * Before each microphone tap they set the "asr.text" system property to the text the reading
 * should count as heard. Results are checked on screen and in the database record keyed by
 * SceneMsgRecord.idOf of the dialog's current message.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.Manifest
import android.os.Looper
import android.view.View
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.entity.SceneMsgRecord
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.ui.activity.LoginActivity
import com.evrato.talkmaster.en.ui.activity.SceneActivity
import com.evrato.talkmaster.en.ui.activity.SceneActivityTest.Companion.openScene
import com.evrato.talkmaster.en.ui.activity.SceneActivityTest.Companion.row
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.ui.activity.VipActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reading a scene's sentences aloud: the standard audio, the sentence switch, the microphone's gates. */
@RunWith(RobolectricTestRunner::class)
class ReadDialogTest {

    /**
     * Runs before every test, so each one starts from AppSteps' fresh start with device set.
     */
    @Before
    fun setUp() = AppSteps.start(device = true)

    /** Taps the read-aloud button of the scene's third message, which has two sentences. */
    private fun readDialog(scene: SceneActivity): ReadDialog {
        // Row index 2 is zero-based, so this is the third message.
        row(scene, 2).findViewById<View>(R.id.llReading).performClick()
        // Idles the main looper so the dialog added by the click is committed; otherwise
        // findFragmentByTag gives null and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = scene.supportFragmentManager.findFragmentByTag("dialog_read") as ReadDialog
        // A non-empty translation shows that the dialog has bound its first sentence, so later
        // clicks act on real content.
        assertTrue(waitFor { dialog.vb.tvTransInfo.text.isNotEmpty() })
        return dialog
    }

    /** A VIP user as the app makes one, with the splash's data load (the speech services' settings) and the microphone allowed. */
    private fun vipReader() {
        AppSteps.login()
        AppSteps.buyVip()
        // The test stops here if the load returns false, rather than failing later in scoring with
        // no settings.
        assertTrue(runBlocking { EncryptedManager.load() })
        // The grant is made on the application's shadow, so the microphone's permission check
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Wraps the lookup in runBlocking so assertions can call it directly. It gives null until a
     * reading has been stored, and the !! assumes the dialog has a current message.
     */
    private fun stored(dialog: ReadDialog) = runBlocking {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).primaryDao
            .findRecord(SceneMsgRecord.idOf(dialog.audioVm.currentMsg.value!!))
    }

    @Test
    fun vipReading_isRecordedScoredShownAndStored() {
        vipReader()
        System.setProperty("asr.text", "Sure.")
        val dialog = readDialog(openScene(101))
        val vb = dialog.vb
        vb.imgMic.performClick()
        // The recording label appears at once on the tap, before any result arrives.
        assertEquals("录音中，点击结束", vb.tvMic.text.toString())
        assertEquals(View.VISIBLE, vb.lottieListening.visibility)
        assertTrue(waitFor { vb.lottieListening.composition != null })
        assertTrue(waitFor { vb.llScore.visibility == View.VISIBLE })
        // The user's recording file must hold more than 44 bytes.
        assertTrue(File(dialog.audioVm.currentMsg.value!!.userAudioPath!!).length() > 44)
        assertTrue(waitFor { stored(dialog) != null })
        val record = stored(dialog)!!
        // Each score shows as the stored value cut to an integer by toInt, so a stored 87.6
        // displays as "87".
        assertEquals(record.accuracy.toInt().toString(), vb.tvAccuracy.text.toString())
        assertEquals(record.integrity.toInt().toString(), vb.tvIntegrity.text.toString())
        assertEquals(record.fluency.toInt().toString(), vb.tvFluency.text.toString())
        // the microphone is idle again, and the user's recording plays back
        assertTrue(waitFor { vb.imgMic.visibility == View.VISIBLE })
        vb.llUserAudio.performClick()
        assertTrue(waitFor { vb.lottieMineAudioPlay.visibility == View.VISIBLE })

        // the sentence read again later shows its stored scores
        val again = readDialog(openScene(101))
        // Reopening the same scene shows the stored scores with no new reading.
        assertTrue(waitFor { again.vb.llScore.visibility == View.VISIBLE })
        assertEquals(vb.tvAccuracy.text.toString(), again.vb.tvAccuracy.text.toString())
        // read again, twice as long as the sentence takes: the new scores replace the stored ones
        System.setProperty("asr.text", "Sure thing.")
        again.vb.imgMic.performClick()
        // Storing the replacement is asynchronous, so the test polls the database first and only
        // then checks the label.
        assertTrue(waitFor { stored(again)!!.fluency.toInt() == 50 })
        assertEquals("50", again.vb.tvFluency.text.toString())
    }

    @Test
    fun poorOrSilentReading_isNotScored() {
        vipReader()
        val dialog = readDialog(openScene(101))
        // Moves to the second sentence. The poor and silent readings below are made against it.
        dialog.vb.tvSwitchNext.performClick()
        assertTrue(waitFor { dialog.vb.tvTransInfo.text.toString() == "还需要别的吗？" })
        // one word heard for a five-word sentence
        System.setProperty("asr.text", "Would")
        dialog.vb.imgMic.performClick()
        // A reading that is heard but scores poorly gives only this toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "测评结果不是很理想呢，再来一次试试吧!" })
        // nothing heard
        System.setProperty("asr.text", "")
        dialog.vb.imgMic.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "未识别到内容" })
        // After the silent reading the microphone returns, the score panel stays INVISIBLE and no
        // record exists, so neither reading was saved.
        assertTrue(waitFor { dialog.vb.imgMic.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, dialog.vb.llScore.visibility)
        assertEquals(null, stored(dialog))
    }

    @Test
    fun sentence_playsItsStandardAudioAndSwitches() {
        // No login happens here, so playback and sentence switching need no signed-in user.
        val dialog = readDialog(openScene(101))
        val vb = dialog.vb
        assertEquals("Sure. Would you like anything else?", vb.tvContent.text.toString())
        assertEquals("好的。", vb.tvTransInfo.text.toString())
        vb.llStandardAudio.performClick()
        assertTrue(waitFor { vb.lottieAudioPlay.visibility == View.VISIBLE })
        // The animation is gone and the static icon is back, which means playback has ended.
        assertTrue(waitFor { vb.ivAudioPlay.visibility == View.VISIBLE && vb.lottieAudioPlay.visibility != View.VISIBLE })

        vb.tvSwitchLast.performClick()
        // The dialog starts on the first of the message's two sentences, so going back toasts and
        // one step forward reaches the last.
        assertEquals("已经是第一句了", ShadowToast.getTextOfLatestToast())
        vb.tvSwitchNext.performClick()
        assertTrue(waitFor { vb.tvTransInfo.text.toString() == "还需要别的吗？" })
        vb.tvSwitchNext.performClick()
        assertEquals("已经是最后一句了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun microphone_asksForLoginThenForVip() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val mic = readDialog(openScene(101)).vb.imgMic
        mic.performClick()
        // Signed out, the mic starts LoginActivity. The test polls the application's shadow
        // because the start does not happen at once.
        assertTrue(waitFor { app.peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)

        AppSteps.login()
        mic.performClick()
        // Idles the main looper so the VipActivity start queued by the second tap is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VipActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}

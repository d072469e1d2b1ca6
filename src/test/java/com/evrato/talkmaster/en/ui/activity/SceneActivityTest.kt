/*
 * Tests SceneActivity, the dialogue screen, after AppSteps.start(device = true). A scene is
 * reached either from the home screen's ScenarioFragment list or directly through openScene, which
 * waits for scene 101's four messages. The tests drive the whole-scene play button, each row's own
 * play button, the translation toggle and the talk button. They check the button label, the
 * player's message index and MediaPlayer state, and the audio files written under the app's
 * external files directory. row measures and lays out the message list before looking up a holder,
 * since only laid-out rows have view holders.
 */
package com.evrato.talkmaster.en.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import com.evrato.talkmaster.en.ui.fragment.home.ScenarioFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The scene dialogue screen: its messages, the whole-scene and one-message players, the talk button. */
@RunWith(RobolectricTestRunner::class)
class SceneActivityTest {

    @Before
    fun setUp() = AppSteps.start(device = true)

    /**
     * Walks child fragment managers recursively, so a ScenarioFragment is found at any depth of
     * nesting.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun fromTheStart_aScenarioOpensItsScene() {
        val home = AppSteps.startToHome()
        var list: RecyclerView? = null
        // The condition keeps reassigning list until some ScenarioFragment's list has at least one
        // item.
        assertTrue(waitFor {
            list = fragments(home.supportFragmentManager).filterIsInstance<ScenarioFragment>()
                .map { it.binding.recyclerView }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        })
        // Exact 1080×1920 specs plus layout give the list real rows, so position 0 has a holder to
        // click.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, intent.component!!.className)
        val scene = Robolectric.buildActivity(SceneActivity::class.java, intent).setup().get()
        assertTrue(waitFor { scene.sceneAdapter.itemCount > 0 })
    }

    @Test
    fun playButton_downloadsEachAudioAndPlaysTheSceneInOrder() {
        // The label toggles at once on the tap, then returns once the whole scene has played.
        val scene = openScene(101)
        val label = scene.binding.tvAudioPlay
        assertEquals("播放", label.text)
        scene.binding.llAudioPlay.performClick()
        assertEquals("停止", label.text)
        assertTrue(waitFor { label.text == "播放" })
        // each fragment's standard audio is kept in audio_preset_dir/<session>/<message>/
        val dir = scene.getExternalFilesDir("audio_preset_dir")!!
        // Session 101 gets one directory for each of its four messages, 0 to 3; message 2 holds
        // two wav files.
        assertEquals(listOf("0", "1", "2", "3"), File(dir, "101").list()!!.sorted())
        assertEquals(2, File(dir, "101/2").listFiles { f -> f.name.endsWith(".wav") }!!.size)
        // After a full play the player's index rests on the last message, index 3 of four.
        assertEquals(3, scene.viewModel.player.msgIndex)
        // played to the end, the button starts again from the first message
        scene.binding.llAudioPlay.performClick()
        assertTrue(waitFor { scene.sceneAdapter.messages[0].isPlaying })
    }

    @Test
    fun playButton_pausesAndResumes_rowButtonPlaysOneMessage() {
        val scene = openScene(101)
        val play = scene.binding.llAudioPlay
        play.performClick()
        assertTrue(waitFor { scene.sceneAdapter.messages[0].isPlaying && scene.viewModel.player.mediaPlayer.player.isPlaying })
        // The second tap pauses both the label and the MediaPlayer; the third resumes playback,
        // which then runs on to the end.
        play.performClick()
        assertEquals("播放", scene.binding.tvAudioPlay.text)
        assertTrue(!scene.viewModel.player.mediaPlayer.player.isPlaying)
        play.performClick()
        assertTrue(scene.viewModel.player.mediaPlayer.player.isPlaying)
        assertTrue(waitFor { scene.binding.tvAudioPlay.text == "播放" })

        // a row's own button plays that message alone, and a second tap stops it
        val row = row(scene, 1)
        row.findViewById<View>(R.id.ivAudioPlay).performClick()
        assertTrue(waitFor { scene.sceneAdapter.messages[1].isPlaying })
        // The row is looked up again rather than reusing the earlier view, and this second tap
        // stops the message while the scene button still reads as idle.
        row(scene, 1).findViewById<View>(R.id.ivAudioPlay).performClick()
        assertTrue(!scene.sceneAdapter.messages[1].isPlaying)
        assertEquals("播放", scene.binding.tvAudioPlay.text)
    }

    @Test
    fun translateAndTalk() {
        val scene = openScene(101)
        // Tapping the translate icon makes the row's translation text visible with the expected
        // sentence once the main looper has run.
        row(scene, 0).findViewById<View>(R.id.imgTranslate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val translation = row(scene, 0).findViewById<TextView>(R.id.tvTranslation)
        assertEquals(View.VISIBLE, translation.visibility)
        assertEquals("你好，今天想喝点什么？", translation.text.toString())
        scene.binding.clTalk.performClick()
        assertEquals(TalkerActivity::class.java.name, shadowOf(scene).nextStartedActivity.component!!.className)
    }

    @Test
    fun badSceneIds() {
        // no id: the screen closes at once
        val noId = Robolectric.buildActivity(SceneActivity::class.java).setup().get()
        assertTrue(noId.isFinishing)
        assertEquals("情景数据异常", ShadowToast.getTextOfLatestToast())
        // an id the server doesn't know: its message, and an empty list
        val unknown = openScene(10086, loaded = false)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "场景不存在" })
        assertEquals(0, unknown.sceneAdapter.itemCount)
    }

    companion object {
        /** Opens the scene as ScenarioFragment does, from a running activity. */
        fun openScene(id: Long, loaded: Boolean = true): SceneActivity {
            // A plain Activity starts the scene through SceneActivity.startActivity, and the
            // intent it queued is used to build SceneActivity, so the extras are the ones the app
            // itself sends.
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            SceneActivity.startActivity(from, "在咖啡店点单", id)
            val scene = Robolectric.buildActivity(SceneActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            // Four is scene 101's message count; the other tests rely on rows 0 to 3 existing.
            if (loaded) assertTrue(waitFor { scene.sceneAdapter.itemCount == 4 })
            return scene
        }

        fun row(scene: SceneActivity, position: Int): View {
            // Each call measures and lays out the list again, so the holder returned reflects the
            // current binding.
            val list = scene.findViewById<RecyclerView>(R.id.rvMsg)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}

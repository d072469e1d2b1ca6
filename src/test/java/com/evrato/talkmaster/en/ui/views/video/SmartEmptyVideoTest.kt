/*
 * Robolectric tests that start SmartEmptyVideo on an asset url with a repeat count, let the main
 * looper run for half a second, then check three things: the PlayCallback events recorded by
 * Heard, remainingRepeats, and how many children the surface container holds.
 */
package com.evrato.talkmaster.en.ui.views.video

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.evrato.talkmaster.en.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's video view on the player stand-in: how often a url plays and what its caller hears. */
@RunWith(RobolectricTestRunner::class)
class SmartEmptyVideoTest {

    /**
     * Counts onFinish calls and keeps each onFail message in arrival order, so a test can check
     * that a callback came exactly once or not at all.
     */
    private class Heard : SmartEmptyVideo.PlayCallback {
        var finished = 0
        val failures = mutableListOf<String>()
        override fun onFinish() { finished++ }
        override fun onFail(str: String) { failures += str }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun play(url: String, times: Int): Pair<SmartEmptyVideo, Heard> {
        val video = SmartEmptyVideo(activity)
        val heard = Heard()
        video.startPlay(url, times, heard)
        // startPlay's callbacks arrive through the paused main looper. Idling 500 ms runs only
        // what falls due in that time, so an event posted later than that is not seen by the
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return video to heard
    }

    /**
     * Child count of the surface container. The tests expect 1 once a video was started and 0 when
     * a count of 0 started nothing.
     */
    private val SmartEmptyVideo.pictures get() = findViewById<ViewGroup>(R.id.surface_container).childCount

    @Test
    fun playCounts_finishAfterTheCountLoopOnOrPlayNothing() {
        val (counted, heardCounted) = play(GUIDE_VIDEO, 2)
        assertEquals(1, heardCounted.finished)
        assertEquals(0, counted.remainingRepeats)
        assertEquals(1, counted.pictures)

        val (looping, heardLooping) = play(GUIDE_VIDEO, -1)
        assertEquals(0, heardLooping.finished)
        assertEquals(-1, looping.remainingRepeats)
        assertEquals(1, looping.pictures)

        val (none, heardNone) = play(GUIDE_VIDEO, 0)
        assertEquals(0, heardNone.finished + heardNone.failures.size)
        assertEquals(0, none.pictures)
    }

    @Test
    fun aVideoThatWontOpen_failsOnceAndEndsTheCount() {
        val (video, heard) = play("assets:///guide/video/none.mp4", 3)
        assertEquals(listOf("url:assets:///guide/video/none.mp4"), heard.failures)
        assertEquals(0, heard.finished)
        assertEquals(0, video.remainingRepeats)
    }

    private companion object {
        const val GUIDE_VIDEO = "assets:///guide/video/guide_1.mp4"
    }
}

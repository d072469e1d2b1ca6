/*
 * Walks the first-run guide in Robolectric with the app freshly started and the agreement not yet
 * accepted. The local idle() moves the main looper's clock 500 ms at a time, so the ViewPager2
 * page changes and delayed posts get to run. continueToTheEnd clicks continue once on every page
 * but the last, checking the page index and label each time. It then checks that the guide-seen
 * flag in the configs preferences turns true only on the final click, which also finishes the
 * activity, and returns the class that was started. The two tests differ only in
 * AppConfig.commonConfig, which tearDown clears because it outlives the test.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.ui.AppSteps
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
import unnamed.AppInfoUtils
import unnamed.GuideIntroViewHolder
import java.time.Duration

/** The guide: its pages, the continue button and where the last page goes. */
@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppSteps.start()

    @After
    fun tearDown() {
        // commonConfig lives on AppConfig beyond one test, so the VIP rule set below would
        // otherwise reach later tests.
        AppConfig.commonConfig = null
    }

    /**
     * idleFor moves the clock, so work posted with delays up to 500 ms runs too, unlike
     * AppSteps.idle, which runs only what is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Clicks continue until the guide leaves, and gives the page it opened. */
    private fun continueToTheEnd(activity: GuideActivity): String {
        val vb = activity.binding
        // With three pages, this clicks on pages 0 and 1, leaving the last page with its own
        // label.
        repeat(activity.intros.size - 1) { page ->
            assertEquals(page, vb.viewPager.currentItem)
            assertEquals("继续", vb.tvContinue.text.toString())
            vb.tvContinue.performClick()
            idle()
        }
        assertEquals("立即体验", vb.tvContinue.text.toString())
        // The flag is still false before the last click.
        assertEquals(false, app.getSharedPreferences("configs", Context.MODE_PRIVATE).getBoolean("OPERATE_GUIDE", false))
        vb.tvContinue.performClick()
        assertTrue(app.getSharedPreferences("configs", Context.MODE_PRIVATE).getBoolean("OPERATE_GUIDE", false))
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    private fun launch(): GuideActivity = Robolectric.buildActivity(GuideActivity::class.java).setup().get().also { idle() }

    @Test
    fun continue_turnsThePagesThenStoresTheGuideAndGoesHome() {
        val activity = launch()
        // A positive width proves the button was laid out, not just made visible.
        assertTrue(activity.binding.tvContinue.isShown && activity.binding.tvContinue.width > 0)
        // the page's cover (Glide, from the assets) fills the video's place
        val page = (activity.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as GuideIntroViewHolder
        // Polled in real time, because the cover is loaded off the main thread.
        assertTrue(AppSteps.waitFor(10, Duration.ofMillis(500)) { page.binding.video.thumbView.drawable != null })
        assertTrue(page.binding.video.thumbView.drawable is BitmapDrawable && page.binding.video.thumbView.isShown)
        // a guest is not VIP, so home is the talker's video home or the tabs, as HomeManager decides
        val next = continueToTheEnd(activity)
        // The started class name is the failure message, so a failing run shows where the guide
        // went.
        assertTrue(next, next == HomeActivity::class.java.name || next == TalkerActivity::class.java.name)
    }

    @Test
    fun directEnterVip_sendsAGuestToTheVipPage() {
        // An entry matching this build's channel and version code, with value true, sends a guest
        // from the guide's end to the VIP page.
        AppConfig.commonConfig = mapOf("direct_enter_vip" to listOf(mapOf(
            "channel" to AppInfoUtils.getChannel(app), "value" to true, "version" to AppInfoUtils.getVersionCode(app))))
        assertEquals(VipActivity::class.java.name, continueToTheEnd(launch()))
    }
}

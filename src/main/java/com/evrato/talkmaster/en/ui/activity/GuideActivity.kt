/*
 * Runs a paged introduction built from every GuideIntro value, with a button whose label switches
 * to a final wording on the last page. Each page change also consults PageTracker: while a saved
 * index for this screen exists, the pager is sent back to it. Shortly after setup the pager is set
 * to the first page. A lifecycle observer pauses videoView on pause and resumes it only if that
 * same observer paused it.
 */
package com.evrato.talkmaster.en.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.databinding.ActivityGuideBinding
import com.evrato.talkmaster.en.model.GuideIntro
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo
import unnamed.Logger4
import unnamed.ClickHandler2
import unnamed.GuideIntroAdapter
import unnamed.PageTracker
import unnamed.Timeouts

class GuideActivity : VBActivity<ActivityGuideBinding>() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    private var videoView: SmartEmptyVideo? = null

    /**
     * Both the adapter and the last-page check read this one list, so its size fixes which
     * position counts as last.
     */
    val intros by lazy {
        GuideIntro.values().toList()
    }

    private val pauseObserver = object : DefaultLifecycleObserver {

        // Records only pauses made by this observer, so a resume with no prior pause leaves the
        // video alone.
        private var paused = false

        override fun onPause(owner: LifecycleOwner) {
            videoView?.onVideoPause()
            paused = true
        }

        override fun onResume(owner: LifecycleOwner) {
            if (paused) {
                videoView?.onVideoResume()
                paused = false
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.viewPager.adapter = GuideIntroAdapter(this, intros)

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // With three intros, for example, position 2 gets the final label, while positions
                // 0 and 1 get the continue label.
                if (position == intros.size - 1) {
                    binding.tvContinue.text = "立即体验"
                } else {
                    binding.tvContinue.text = "继续"
                }

                // While a saved index for this screen exists, selecting any other page clears it.
                // The pager is then reset to the saved index without animation after 50 ms. Selecting
                // the saved index itself keeps it.
                PageTracker.instance.let {
                    val index = it.savedIndex
                    if (index >= 0 && it.pageName == "GuideActivity") {
                        if (position == index) {
                            return
                        }
                        // The saved index was already read into index before clear, so the delayed
                        // jump still targets it.
                        PageTracker.clear()
                        binding.viewPager.postDelayed({
                            binding.viewPager.setCurrentItem(index, false)
                        }, 50)
                    }
                }
            }
        })

        binding.tvContinue.setOnClickListener(ClickHandler2(this))

        // The currentItem setter scrolls smoothly, unlike the saved-index jump, which passes false
        // to skip the animation.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = 0
        }, 50)

        lifecycle.addObserver(pauseObserver)
    }

    /**
     * Runs while the activity is constructed, before initViews; inside the let block, the Timeouts
     * receiver is not used.
     */
    init {
        Timeouts.let {
            Logger4.check(GuideActivity::class.java, false)
        }
    }
}

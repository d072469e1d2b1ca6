/*
 * Drives a talker's view through states: a circular avatar, a ripple shown only while talking, and
 * a background rotation otherwise. setTag, stop and resume run the rotation with the ripple off,
 * accepts pauses the rotation and shows the ripple, and pause and stopAnimation stop both. All
 * states share one RippleAnimation whose animator is cached in the background view's tag.
 */
package unnamed

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.LayoutTalkViewAnimationBinding
import com.evrato.talkmaster.en.model.talk.TalkAnimation
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import com.evrato.talkmaster.en.ui.views.RippleView
import kotlinx.coroutines.CoroutineScope

class TalkViewAnimation(binding: LayoutTalkViewAnimationBinding) : TalkAnimation(false) {

    private val ivAvatar = binding.aiAvatar
    private val logger = Logger4.create("TalkViewAnimation", false)
    /**
     * Begins stopped: stop() cancels the rotation, which may already be running, and hides the
     * ripple.
     */
    private val rippleAnimation = binding.run {
        RippleAnimation(viewRipple, ivBg1.obtainAnimatorWithAniTag())
            .also { it.stop() }
    }

    /**
     * Reuses the animator kept in the animation_rotate tag; otherwise makes an endless 0 to 360
     * degree turn every 16 s, then stores and starts it.
     */
    private fun View.obtainAnimatorWithAniTag() =
        (getTag(R.id.animation_rotate) as? ObjectAnimator ?: ObjectAnimator.ofFloat(
            this,
            "rotation",
            0f,
            360f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 16000
            setTag(R.id.animation_rotate, this)
            start()
        })

    inner class RippleAnimation(val rippleView: RippleView, val animator: ObjectAnimator) {

        fun stop() {
            rippleView.setRunning(false)
            animator.cancel()
        }

        fun start() {
            rippleView.setRunning(false)

            // Starts only once; resume() then continues a rotation that accepts paused.
            if (!animator.isStarted) {
                animator.start()
            }
            animator.resume()
        }
    }

    override fun close() {
        rippleAnimation.stop()
        // Only close also ends the rotation animator besides cancelling it.
        rippleAnimation.animator.end()
    }

    override fun stopAnimation() {
        rippleAnimation.stop()
        notifyIfActive()
        if(logger.enabled){
            Log.e(logger.tag, "stopAnimation")
        }
    }

    override fun setTag(msg: String) {
        if(logger.enabled){
            Log.e(logger.tag, "thinking")
        }
        rippleAnimation.start()
    }

    override fun stop() {
        if (!isActive) return
        if(logger.enabled){
            Log.e(logger.tag, "listen")
        }
        rippleAnimation.start()
    }

    override suspend fun load(
        scope: CoroutineScope,
        appearance: TalkerAppearance,
    ): Boolean {
        if(logger.enabled){
            Log.e(logger.tag, "load")
        }
        val thumbnail = Glide.with(ivAvatar)
            .load(R.mipmap.ic_launcher)
            .circleCrop()

        Glide.with(ivAvatar)
            .load(appearance.avatar)
            .thumbnail(thumbnail)
            .transform(CircleCrop())
            .into(ivAvatar)
        // Returns true at once: Glide loads asynchronously, so the avatar may not be shown yet.
        return true
    }

    /**
     * The ripple turns on only when active, yet the rotation pauses either way; postInvalidate
     * requests a redraw from any thread.
     */
    override fun accepts(playState: StateHolder?): Boolean {
        if(logger.enabled){
            Log.e(logger.tag, "talk")
        }
        rippleAnimation.animator.pause()
        if (isActive) {
            rippleAnimation.rippleView.run {
                setRunning(true)
                postInvalidate()
            }
        }
        return true
    }

    override fun pause() {
        if (!isActive) return
        if (logger.enabled) {
            Log.e(logger.tag, "idle")
        }
        rippleAnimation.stop()
    }

    override fun resume() {
        rippleAnimation.start()
        // Nothing here removes this callback, so it runs 2000 ms later even if another state
        // method is called in between.
        App.AppHolder.handler.postDelayed({
            notifyIfActive()
            if (logger.enabled) {
                Log.e(logger.tag, "onPlayEnd")
            }
        }, 2000)
    }
}

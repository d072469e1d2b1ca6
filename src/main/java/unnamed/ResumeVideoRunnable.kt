package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import com.evrato.talkmaster.en.ui.activity.VipActivity

/** Resumes VipActivity's background video, posted by its lifecycle observer one second after a resume. */
class ResumeVideoRunnable(private val activity: VipActivity, private val observer: DefaultLifecycleObserver) : Runnable {
    override fun run() {
        activity.vb.video.onVideoResume()
    }
}

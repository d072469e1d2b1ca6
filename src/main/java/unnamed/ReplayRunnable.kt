package unnamed

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo

/**
 * SmartEmptyVideo's replay once a surface exists: a fresh player manager prepares [url] (looping
 * when [repeatCount] is -1) with the view's videoListener, which swaps it in on its first seek.
 */
class ReplayRunnable(
    private val video: SmartEmptyVideo,
    private val url: String,
    private val repeatCount: Int
) : Runnable {
    override fun run() {
        val manager = GSYVideoManager()
        manager.initContext(video.context)
        manager.setListener(video.videoListener)
        video.player = manager
        manager.prepare(url, HashMap(), repeatCount == -1, 1f, false, null, null)
    }
}

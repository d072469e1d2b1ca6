package unnamed

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * The guide pages' player callback: the pages loop their videos and react to no player event.
 */
class GuideVideoCallback : VideoAllCallBack {
    override fun onPrepared(url: String?, vararg objects: Any?) {}
    override fun onAutoComplete(url: String?, vararg objects: Any?) {}
    override fun onComplete(url: String?, vararg objects: Any?) {}
    override fun onPlayError(url: String?, vararg objects: Any?) {}
}

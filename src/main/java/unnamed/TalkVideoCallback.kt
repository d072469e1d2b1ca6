/*
 * Passes video playback outcomes on to the talk model. Finished and failed playback both call
 * notifyIfActive, and the failure message is ignored.
 */
package unnamed

import com.evrato.talkmaster.en.model.talk.impl.VideoAnimation
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo

class TalkVideoCallback(val talkModel: VideoAnimation) : SmartEmptyVideo.PlayCallback {

    override fun onFinish() {
        talkModel.notifyIfActive()
    }

    override fun onFail(message: String) {
        talkModel.notifyIfActive()
    }
}

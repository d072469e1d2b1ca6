/*
 * Plays scene messages one fragment at a time through FragmentPlayer, launching each play in scope
 * and reporting to an optional PlayListener. playMsg starts a message at fragment 0, and
 * onStateChanged advances fragmentIndex, then msgIndex in msgQueue when looping is set. Both paths
 * change currentMsg, fragmentIndex, msgIndex and playing, and a null currentMsg makes state events
 * be ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.util.Log
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus
import com.evrato.talkmaster.en.model.scene.play.FragmentPlayer

class MsgPlayer(val scope: CoroutineScope) : FragmentPlayer() {
    companion object {
        val LOG = Logger4.create("MsgPLayer", false)
    }

    var fragmentIndex: Int = 0
    var currentMsg: SceneMsgPlus? = null

    var listener: PlayListener? = null

    override fun onError(plus: FragmentMsgPlus, msg: String) {
        listener?.onMsgError(currentMsg, msg)

        currentMsg = null
    }

    override fun onStateChanged(plus: FragmentMsgPlus) {
        // Events are ignored unless a message is current and the fragment belongs to it.
        val msg = currentMsg ?: return
        if (!msg.fragments.contains(plus)) {
            return
        }

        val fragments = msg.fragments
        when (plus.standardPlayState) {
            PlayState.COMPLETION -> {
                val index = fragmentIndex + 1
                fragmentIndex = index
                // Example with 3 fragments: finishing fragment 1 makes index 2, which is at most
                // 2, so fragment 2 plays; finishing that makes 3, and the message ends. A true
                // ready, which playMsg sets when it replaces a message, skips the remaining
                // fragments.
                if (index <= fragments.size - 1 && !ready) {
                    val f = fragments[index]
                    Launcher.launch(scope) { play(f) }
                    // The message goes on with its next fragment; the queue moves on only after its
                    // last one.
                    listener?.onMsgCompleted(msg)
                    return
                } else {
                    currentMsg = null
                }

                listener?.onMsgCompleted(msg)
                if (looping) {
                    val queue = msgQueue
                    if (queue == null || queue.isEmpty()) {
                        return
                    }
                    LOG.debug("onCall --> msgIndex:$msgIndex  msgs:${msgQueue!!.size}")
                    // Advances only while msgIndex is below the last queue index; past the end,
                    // playing stops and onAllCompleted is called.
                    if (msgIndex < msgQueue!!.size - 1) {
                        msgIndex++
                        playMsg(msgQueue!![msgIndex])
                    } else {
                        playing = false
                        listener?.onAllCompleted()
                    }
                } else {
                    playing = false
                }
            }
            // RETRY is reported as an error and clears currentMsg, so later events for this
            // message are ignored.
            PlayState.RETRY -> {
                listener?.onMsgError(currentMsg, "播放错误")
                currentMsg = null
            }
            else -> {
                listener?.onMsgCompleted(msg)
            }
        }
    }

    interface PlayListener {

        fun onMsgCompleted(plus: SceneMsgPlus)
        fun onMsgError(plus: SceneMsgPlus?, msg: String)
        fun onAllCompleted()
    }

    @JvmField
    var msgQueue: List<SceneMsgPlus>? = null
    @JvmField
    var msgIndex = 0
    @JvmField
    var looping = false
    var playing = false

    fun playMsg(msgWrapper: SceneMsgPlus) {
        val oc = currentMsg
        if (oc != null) {
            if (msgWrapper == oc) {
                // 上次的暂停了，这次可以继续播放
                mediaPlayer.player.start()
                updatePlayState(PlayState.PLAYING)
                return
            } else {
                if (LOG.enabled) {
                    Log.e(LOG.tag, "onCall  close current")
                }
                // A different message stops the current playback and reports COMPLETION for it
                // before the new one is set up.
                ready = true
                mediaPlayer.player.stop()
                updatePlayState(PlayState.COMPLETION)
            }
        }

        playing = true
        currentMsg = msgWrapper
        fragmentIndex = 0

        val f = msgWrapper.fragments[fragmentIndex]
        Launcher.launch(scope) { play(f) }
    }

}

/*
 * Loads a scene's messages and drives a MsgPlayer for them. getMsgs fetches the session on the IO
 * dispatcher, keeps the converted messages in sceneMessages and publishes a Rest through
 * sceneResult. The player's listener turns playback events into messageEvent values and clears
 * loadingState when playback ends or fails. pause and stop change the player's fields directly
 * before they pause or stop its media player. onCleared releases that media player.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus

class ScenePlayerViewModel : LoadStateViewModel() {

    init {
        Logger4.create("SceneVm", false)
    }

    val sceneResult = MutableLiveData<Rest<List<SceneMsgPlus>>>()

    val messageEvent = MutableLiveData<IndexedMsg>()

    @JvmField
    var loadingState = MutableLiveData(false)

    /**
     * This is set only after a successful load, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sceneMessages: List<SceneMsgPlus>

    @JvmField
    var player = MsgPlayer(viewModelScope)

    init {
        player.listener = object : MsgPlayer.PlayListener {
            override fun onMsgCompleted(item: SceneMsgPlus) {
                // Code 0 marks a finished message, and code 1 below marks an error that carries
                // its message text.
                messageEvent.value = IndexedMsg(0, item, "")
            }

            override fun onAllCompleted() {
                loadingState.value = false
            }

            override fun onMsgError(item: SceneMsgPlus?, error: String) {
                // An error with no item emits no event but still clears loadingState.
                if (item != null) {
                    messageEvent.value = IndexedMsg(1, item, error)
                }
                loadingState.value = false
            }
        }
    }

    /**
     * Loads the scene's messages (talk_scene/scene_msg_list); messages that convert to null are
     * dropped. The result goes out through sceneResult.
     */
    fun getMsgs(sessionId: Long) {
        viewModelScope.launch {
            showLoading()
            val result = withContext(Dispatchers.IO) {
                val rs = NetRepo.instance.getSession(sessionId)
                if (!rs.isSuccess) {
                    Rest.copyFailure<List<SceneMsgPlus>>(rs)
                } else {
                    val session = rs.value!!
                    val msgs = session.msgs.mapNotNull { it.toPlus(session) }
                    // This is assigned on the IO thread, before sceneResult is set on the main
                    // thread.
                    sceneMessages = msgs
                    Rest.success(msgs)
                }
            }
            // This runs for success and failure alike, before the result is published.
            updateState(null)
            sceneResult.value = result
        }
    }

    override fun onCleared() {
        player.mediaPlayer.player.release()
    }

    /**
     * pause(false) pauses playback but leaves playing and loadingState unchanged.
     */
    fun pause(pause: Boolean) {
        if (pause) {
            loadingState.value = false
            player.playing = false
        }
        player.mediaPlayer.player.pause()
        player.updatePlayState(PlayState.PAUSE)
    }

    fun stop() {
        loadingState.value = false
        player.playing = false
        // Unlike pause, stop also sets msgIndex back to 0 and sets ready before it stops the media
        // player.
        player.msgIndex = 0
        player.ready = true
        player.mediaPlayer.player.stop()
        player.updatePlayState(PlayState.COMPLETION)
    }

}

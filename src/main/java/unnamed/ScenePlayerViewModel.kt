package unnamed

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgPlus

class ScenePlayerViewModel : LoadStateViewModel() {

    init {
        AppLogger.create("SceneVm", false)
    }

    val sceneResult = StateLiveData<Rest<List<SceneMsgPlus>>>()

    val messageEvent = StateLiveData<IndexedMsg>()

    var loadingState = StateLiveData(false)

    lateinit var sceneMessages: List<SceneMsgPlus>

    var player = MsgPlayer(ScopeUtils.viewModelScope(this))

    init {
        // Code 0 marks a finished message and 1 a failed one. Both go out through messageEvent.
        player.listener = object : MsgPlayer.PlayListener {
            override fun onMsgCompleted(item: SceneMsgPlus) {
                messageEvent.value = IndexedMsg(0, item, "")
            }

            override fun onAllCompleted() {
                loadingState.value = false
            }

            // A null item still clears loading but emits no message event.
            override fun onMsgError(item: SceneMsgPlus?, error: String) {
                if (item != null) {
                    messageEvent.value = IndexedMsg(1, item, error)
                }
                loadingState.value = false
            }
        }
    }

    override fun onCleared() {
        // Releases the player's MediaPlayer, which must not be used after this.
        player.audioPlayer.mediaPlayer.release()
    }

    /**
     * pause(false) still pauses playback but leaves loading and pending unchanged.
     */
    fun pause(pause: Boolean) {
        if (pause) {
            loadingState.value = false
            player.pending = false
        }
        player.audioPlayer.mediaPlayer.pause()
        player.updateState(PlayState.PAUSE)
    }

    /**
     * Rewinds to the first message and marks the player stopped before stopping the MediaPlayer,
     * then reports completion.
     */
    fun stop() {
        loadingState.value = false
        player.isPlaying = false
        player.currentIndex = 0
        player.isStopped = true
        player.audioPlayer.mediaPlayer.stop()
        player.updateState(PlayState.COMPLETION)
    }

}

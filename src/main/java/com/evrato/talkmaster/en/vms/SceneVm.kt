/*
 * Holds the state behind a scene screen. getMsgs fetches a session on the IO dispatcher, wraps its
 * messages, stores them for playback and posts them to msgsResult. Three playback paths share the
 * private playState LiveData: playFrom walks one message's fragments itself through
 * PresetAudioManager and AudioPlayer, while msgPlayer and orderPlayer forward their own updates
 * into it. play and playInOrder each stop the other player before starting their own. playFrom
 * needs a successful getMsgs first, because it reads the stored list.
 */
package com.evrato.talkmaster.en.vms

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.PresetAudioManager
import com.evrato.talkmaster.en.model.scene.SceneMsgWrapper
import com.evrato.talkmaster.en.model.scene.play.MsgPLayer
import com.evrato.talkmaster.en.model.scene.play.OrderMsgPlayer
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioPlayer
import unnamed.BaseVm
import unnamed.Logger4
import unnamed.PlayUpdate
import java.io.File

class SceneVm : BaseVm() {
    private val logger = Logger4.create("SceneVm", false)
    /**
     * Filled only by a successful getMsgs; while it is null, playFrom reports RETRY and plays
     * nothing.
     */
    private var msgs: List<SceneMsgWrapper>? = null
    val msgsResult: MutableLiveData<Rest<List<SceneMsgWrapper>>> = MutableLiveData()
    /**
     * playFrom and both players' onUpdate callbacks write here, so the latest update from any of
     * them wins.
     */
    private val playState = MutableLiveData<PlayUpdate>()
    private val audioPlayer = AudioPlayer()
    private val presetAudioManager = PresetAudioManager()
    /**
     * playFrom reads this after each message to decide whether to chain to the next one. It starts
     * false, so the !! read there cannot hit null.
     */
    val playing = MutableLiveData(false)

    var msgPlayer: MsgPLayer = MsgPLayer(viewModelScope).apply {
        onUpdate = {
            playState.value = it
        }
    }

    val orderPlayer: OrderMsgPlayer = OrderMsgPlayer(viewModelScope).apply {
        onUpdate = {
            playState.value = it
        }
    }

    override fun onCleared() {
        audioPlayer.player.release()
    }

    /**
     * Index of the message playFrom last started; stopPlay reports its update against it.
     */
    var position: Int = 0

    /**
     * Plays every fragment of one message in order inside viewModelScope. If playing is still true
     * and a later message exists, it then recurses on the next one. Example: with 3 stored
     * messages and position 1, message 1 chains to message 2, which stops because 2 is not less
     * than 2.
     */
    fun playFrom(sceneMsgWrapper: SceneMsgWrapper, position:Int) {
        this.position = position
        val list = msgs ?: kotlin.run {
            playState.value = PlayUpdate(position, -1, PlayState.RETRY, "播放异常")
            return
        }
        val fragments = sceneMsgWrapper.fragments ?: kotlin.run {
            playState.value = PlayUpdate(position, -1, PlayState.RETRY, "播放异常")
            return
        }
        // An empty stored list or an empty fragment list is reported as RETRY with index -1, the
        // same as a null one.
        if (list.isNotEmpty() && fragments.isNotEmpty()) {
            viewModelScope.launch {
                for (index in fragments.indices) {
                    val fragmentMsgWrapper = fragments[index]
                    // Each fragment is announced as PLAYING before its audio is fetched. A failed
                    // fetch or a missing path is only logged, and the loop moves on to the next
                    // fragment.
                    playState.value = PlayUpdate(position, index, PlayState.PLAYING)
                    //播放失败或者结束都需要驱动下一个继续
                    val result = withContext(Dispatchers.IO) {
                        val result =
                            presetAudioManager.getAudio(fragmentMsgWrapper)
                        result
                    }
                    logger.info("第${index}条开始播放")
                    if (result.isSuccess && result.value != null) {
                        val file = File(result.value!!)
                        val play = audioPlayer.play(Uri.fromFile(file))
                        if (play) {
                            logger.info("第${index}条播放完成 ${fragmentMsgWrapper.content}")
                        }
                    } else {
                        logger.info("第${index}条播放失败 ${fragmentMsgWrapper.content}")
                    }
                }
                // Index -1 marks an update for the whole message rather than for one fragment.
                playState.value = PlayUpdate(
                    position,
                    -1,
                    PlayState.Completion
                )
                if (playing.value!!) {
                    //如果是第几条，并不是这个列表的大小，并且开始播放后一条
                    msgs?.let {
                        if (position < (it.size - 1)) {
                            // Chaining launches a fresh coroutine for the next message. Returning
                            // here skips the reset below, so playing stays true for it.
                            playFrom(msgs!![position + 1],position = position + 1)
                            return@launch
                        }
                    }
                }
                playing.value = false
            }
        } else {
            playState.value = PlayUpdate(position, -1, PlayState.RETRY, "播放异常")
        }
    }

    /**
     * Acts only while audio is actually sounding. Clearing playing keeps the current message from
     * chaining into the next one.
     */
    fun stopPlay() {
        if (audioPlayer.player.isPlaying) {
            audioPlayer.player.pause()
            playState.value = PlayUpdate(position, -1, PlayState.RETRY, "stopPlay")
            playing.value = false
        }
    }

    fun getMsgs(sessionId: Long) {
        viewModelScope.launch {
            startLoading()
            val result = withContext(Dispatchers.IO) {
                // Creates the shared NetRepo and caches it the first time it is needed.
                val t = NetRepo.instance ?: NetRepo(true).also {
                    NetRepo.instance = it
                }
                val result = t.getSession(sessionId)
                if (!result.isSuccess) {
                    Rest.fail(result)
                } else {
                    val sessionDto = result.value!!
                    val msgs = mutableListOf<SceneMsgWrapper>()
                    // Messages whose toWrapper returns null are dropped, so indices in msgs may
                    // not match the session's own list.
                    for (msg in sessionDto.msgs) {
                        val toWrapper = msg.toWrapper(sessionDto)
                        if (toWrapper != null) {
                            msgs.add(toWrapper)
                        }
                    }
                    this@SceneVm.msgs = msgs
                    Rest.success(msgs.toList())
                }
            }
            // Loading is stopped before the result is posted, on success and on failure alike.
            stopLoading(null)
            msgsResult.value = result
        }
    }

    fun play(sceneMsgWrapper: SceneMsgWrapper) {
        viewModelScope.launch {
            if (orderPlayer.active) {
                orderPlayer.stop()
            }
            msgPlayer.load(sceneMsgWrapper)
        }
    }

    fun pausePlay() {
        viewModelScope.launch {
            msgPlayer.stop()
        }
    }

    fun playInOrder(msgs: List<SceneMsgWrapper>) {
        viewModelScope.launch {
            if (msgPlayer.loaded) {
                msgPlayer.stop()
            }
            // The order player is given this list and starts from index 0. The msgs stored by
            // getMsgs play no part here.
            orderPlayer.msgs = msgs
            orderPlayer.active = true
            orderPlayer.play(0, msgs)
        }
    }
}

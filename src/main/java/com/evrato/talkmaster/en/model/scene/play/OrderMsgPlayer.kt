/*
 * Plays scene wrappers one after another through one MsgPLayer. Each update from that player is
 * passed to onPlayStateChanged. When a scene's last fragment reaches Completion or RETRY and
 * playNext is set, the next wrapper is loaded in a new coroutine. stop clears the list, so updates
 * after it are ignored.
 */
package com.evrato.talkmaster.en.model.scene.play

import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.MsgPlayState

// 顺序播放
class OrderMsgPlayer(
    val scope: CoroutineScope,
) {
    /**
     * When this is null or empty, update returns before forwarding the state.
     */
    var wrappers: List<SceneMsgWrapper>? = null
    var playNext = false
    val msgPlayer: MsgPLayer = MsgPLayer(scope)
    var onPlayStateChanged: ((MsgPlayState) -> Unit)? = null
    init {
        msgPlayer.onUpdate = { vi ->
            update(vi)
        }
    }

    private fun update(vi: MsgPlayState) {
        val list = wrappers
        if (wrappers.isNullOrEmpty()) {
            return
        }
        onPlayStateChanged?.invoke(vi)
        val index = vi.sceneIndex
        val fragmentIndex = vi.fragmentIndex
        // Assumes sceneIndex is a valid index into the current list.
        val fragments = list!![index].fragments
        val state = vi.state
        // Move on to the next scene once the last fragment has finished or failed
        if ((state == PlayState.RETRY || state == PlayState.Completion) && fragmentIndex == fragments.size - 1) {
            val next = index + 1
            // With 3 wrappers, finishing scene 1 loads scene 2, and finishing scene 2 clears
            // playNext.
            if (playNext && next <= list.size - 1) {
                scope.launch {
                    loadWrapper(next, list)
                }
            } else {
                playNext = false
            }
        }
    }

    suspend fun loadWrapper(next: Int, list: List<SceneMsgWrapper>) {
        val wrapper = list[next]
        msgPlayer.load(wrapper)
    }

    suspend fun stop() {
        msgPlayer.stop()
        playNext = false
        wrappers = null
    }

}

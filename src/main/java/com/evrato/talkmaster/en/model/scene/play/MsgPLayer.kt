/*
 * Plays a message's fragments in order. load plays fragment 0; each FragmentPlayer state change
 * goes through update, which forwards it to onUpdate and, after a finished or retried fragment,
 * launches the next one in scope. Running out of fragments or calling stop clears the current
 * message.
 */
package com.evrato.talkmaster.en.model.scene.play

import com.evrato.talkmaster.en.model.scene.FragmentMsgWrapper
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.SceneMsgWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.MsgPlayInfo

class MsgPLayer(val scope: CoroutineScope) {
    private var loaded: Boolean = false
    private var fragments: List<FragmentMsgWrapper>? = null
    private var currentIndex: Int = 0
    private var currentWrapper: SceneMsgWrapper? = null
    private var onUpdate: ((wrapper: MsgPlayInfo) -> Unit)? = null
    val fragmentPlayer by lazy {
        FragmentPlayer().apply {
            onStateChanged = { msgPlayState, isLoading -> update(msgPlayState, isLoading) }
        }
    }

    private fun update(info: MsgPlayInfo, isLoading:Boolean) {
        if (fragments.isNullOrEmpty()) return
        onUpdate?.invoke(info)
        // Loading updates are reported but never advance playback.
        if (isLoading){
            return
        }
        when (info.playState) {
            PlayState.Completion, PlayState.RETRY -> {
                val next = currentIndex + 1
                // Advances only while loaded and next is a valid index: with 3 fragments and
                // currentIndex 2, next is 3, 2 >= 3 fails, so the playback state resets.
                if (loaded && ((fragments?.size ?: 0) - 1) >= next) {
                    scope.launch {
                        playFragment(next, fragments!!)
                    }
                } else {
                    loaded = false
                    currentWrapper = null
                }
            }
            else -> {}
        }
    }


    suspend fun load(scenceMsgWrapper: SceneMsgWrapper) {
        if (currentWrapper != null) {
            // SceneMsgWrapper defines no equals, so this is an identity check; reloading the same
            // instance is ignored, and a different one stops the current audio first.
            if (scenceMsgWrapper == currentWrapper) {
                return
            } else {
                fragmentPlayer.stop()
            }
        }
        loaded = true
        currentWrapper = scenceMsgWrapper
        fragments = scenceMsgWrapper.fragments ?: return
        playFragment(0, fragments!!)
    }

    private suspend fun playFragment(
        index: Int,
        fragments: List<FragmentMsgWrapper>
    ) {
        currentIndex = index
        val w = fragments[index]
        fragmentPlayer.play(w)
        return
    }


    suspend fun stop() {
        fragmentPlayer.stop()
        loaded = false
        currentWrapper = null
    }


}

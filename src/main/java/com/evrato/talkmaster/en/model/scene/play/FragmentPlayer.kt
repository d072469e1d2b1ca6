/*
 * Plays one fragment's audio at a time. play() makes the fragment current, loads its audio file on
 * a background dispatcher, then passes the file to mediaPlayer with a listener. Every state change
 * goes through updatePlayState, which writes the fragment's standardPlayState and then calls the
 * onStateChanged hook. Subclasses react by overriding onStateChanged and onError.
 */
package com.evrato.talkmaster.en.model.scene.play

import android.net.Uri
import android.util.Log
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.PresetAudioManager
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.AudioPlayer
import unnamed.CoroutineDispatchers
import unnamed.DownloadListener2

abstract class FragmentPlayer {
    val audioManager = PresetAudioManager()
    val mediaPlayer = AudioPlayer()
    var ready = true
    lateinit var currentFragment: FragmentMsgPlus

    fun updatePlayState(state: PlayState) {
        // Before the first play() sets currentFragment, updates are dropped, because reading an
        // unset lateinit property would throw.
        if (::currentFragment.isInitialized) {
            currentFragment.standardPlayState = state
            onStateChanged(currentFragment)
        }

    }

    suspend fun play(fragmentMsg: FragmentMsgPlus) {
        ready = false
        // Must come before the LOADING update; otherwise that update would be skipped on the first
        // call, or would mark the previous fragment.
        currentFragment = fragmentMsg
        updatePlayState(PlayState.LOADING)

        // play suspends here until the load finishes off the caller's dispatcher, then continues
        // on the caller's context.
        val result = withContext(CoroutineDispatchers.defaultDispatcher) {
            audioManager.load(fragmentMsg)
        }

        val audioFile = result.value

        // A failed load and a null path are treated alike: RETRY plus onError with a fixed
        // message, and the media player is never called.
        if (result.isSuccess && audioFile != null) {
            mediaPlayer.play(Uri.fromFile(File(audioFile)), object : DownloadListener2 {
                override fun onError(msg: String) {
                    // Callbacks drop their events once another play() call has replaced
                    // fragmentMsg as currentFragment.
                    if (currentFragment !== fragmentMsg) return
                    val current = currentFragment
                    Log.d("FragmentPlayer", "onError() called with: msg = $msg    current:$current")
                    updatePlayState(PlayState.RETRY)
                    // Passing currentFragment is the same as passing fragmentMsg here, because of
                    // the identity check above.
                    this@FragmentPlayer.onError(currentFragment, msg)
                }

                override fun onStarted() {
                    if (currentFragment !== fragmentMsg) return
                    val current = currentFragment
                    Log.d("FragmentPlayer", "onStartPlay() current:$current")
                    updatePlayState(PlayState.PLAYING)
                }

                override fun onCompletion() {
                    if (currentFragment !== fragmentMsg) return
                    val current = currentFragment
                    Log.d("FragmentPlayer", "onCompletion()   current:$current")
                    updatePlayState(PlayState.COMPLETION)
                }
            })
        } else {
            updatePlayState(PlayState.RETRY)
            onError(currentFragment, "播放资源异常")
        }
    }


    open fun onStateChanged(topic: FragmentMsgPlus) {}

    open fun onError(playingTopic: FragmentMsgPlus, msg: String) {}
}

/*
 * Plays a series of audio Uris from a StateHolder one after another through a single reused
 * MediaPlayer. talk checks the holder, sets isTalking and launches readForSpeak on scope. That
 * loop fetches each config and suspends in playUri until playback completes, then finishSpeaking
 * runs when the loop ends. stopSpeak stops the player, clears isTalking and cancels the pending
 * continuation so the loop exits.
 */
package com.evrato.talkmaster.en.model.talk.impl

import android.net.Uri
import com.brivaza.base.utils.catchOrNull
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.talk.TalkerStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import unnamed.AudioPlayer
import unnamed.AutoStartListener
import unnamed.BaseTalker
import unnamed.CoroutineDispatchers
import unnamed.Logger4
import unnamed.PlaybackCompletionListener
import unnamed.StateHolder
import unnamed.UriProvider

class SoundSpeaker : BaseTalker(true) {

	var isTalking = false
	private val logger = Logger4.create("SoundSpeaker", false)
	private val audioPlayer = AudioPlayer()
	/**
	 * Lets stopSpeak cancel the playback that readForSpeak is suspended in.
	 */
	@Volatile
	private var currentCont: CancellableContinuation<Boolean>? = null

	private suspend fun readForSpeak(msg: StateHolder) {
		withContext(CoroutineDispatchers.defaultDispatcher) {
			var hasPlayed = false
			// The loop ends when stopSpeak clears isTalking or when getConfig returns null.
			while (isTalking) {
				val config = msg.getConfig() ?: break
				// onFirstPlay runs at most once per talk, for the first config that has a Uri.
				if (!hasPlayed && config.getUri() != null) {
					onFirstPlay()
					hasPlayed = true
				}
				logger.d("开始播放" + config.getUri())
				startPlayAsync(config)
				logger.d("afater startPlayAsync, isTalking=$isTalking")
			}
		}
		logger.e("afater readForSpeak")
	}

	private suspend fun startPlayAsync(config: UriProvider): Boolean {
		val uri = config.getUri()
		if (uri == null) {
			logger.d("开始失败， 节点没加载成功$uri")
			return false
		}
		// A null result from catchOrNull counts as false.
		return catchOrNull { playUri(uri) } ?: false
	}

	// Suspends until the player reports completion; load errors resume with the exception
	private suspend fun playUri(uri: Uri): Boolean = suspendCancellableCoroutine { cont ->
		currentCont = cont
		try {
			val player = audioPlayer.mediaPlayer
			// reset puts the reused player back into its idle state, which setDataSource needs
			// after an earlier track.
			player.reset()
			player.setDataSource(App.context, uri)
			player.setOnPreparedListener(AutoStartListener(player))
			player.setOnCompletionListener(PlaybackCompletionListener(cont, audioPlayer))
			player.prepareAsync()
		} catch (e: Exception) {
			e.printStackTrace()
			cont.resumeWithException(e)
		}
	}
	override fun close() {
		audioPlayer.mediaPlayer.release()
	}

	override fun stopSpeak(status: TalkerStatus) {
		logger.d("stopSpeak:$status")
		audioPlayer.mediaPlayer.stop()
		isTalking = false
		currentCont?.cancel()
		finishSpeaking()
	}

	override fun talk(msg: StateHolder?): Boolean {
		if(!enabled)return false
		logger.d("talk:$msg")
		if (msg?.isEnabled() != true) {
			logger.e("msg?.isValid() != true")
			onSpeakError(null, "msg valid = false")
			return false
		}
		isTalking = true
		// With no scope nothing is launched, so speaking finishes at once and talk returns false.
		scope?.launch {
			readForSpeak(msg)
			logger.e("结束播放")
			finishSpeaking()
		}?:let {
			finishSpeaking()
			return false
		}
		return true
	}
}

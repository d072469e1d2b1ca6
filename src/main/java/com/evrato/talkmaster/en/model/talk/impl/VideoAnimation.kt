package com.evrato.talkmaster.en.model.talk.impl

import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.UriWithTimes
import unnamed.Util2
import unnamed.getCacheFile

class VideoAnimation {

	private lateinit var animations: AnimationSet

	private suspend fun load(appearance: TalkerAppearance): Boolean = withContext(CoroutineDispatchers.fileIoDispatcher) {
		val cacheFile = getCacheFile(App.context, Util2.toHexString(appearance.id))
		// Idle and talking are required; if either is missing, load returns false before any
		// animation is assigned.
		val idle = resolveUri(appearance.animation.idle, cacheFile) ?: return@withContext false
		val talking = resolveUri(appearance.animation.talking, cacheFile) ?: return@withContext false
		val welcome = resolveUri(appearance.animation.welcome, cacheFile)
		val thinking = resolveUri(appearance.animation.thinking, cacheFile)
		animations.talking = UriWithTimes(talking, -1)
		animations.idle = UriWithTimes(idle, -1)
		// A missing welcome or thinking falls back to idle; welcome gets 1, the others -1.
		animations.welcome = UriWithTimes(welcome ?: idle, 1)
		animations.thinking = UriWithTimes(thinking ?: idle, -1)
		return@withContext true
	}
}

/*
 * Shows a talker's state as video on one SmartEmptyVideo view. load runs on the IO dispatcher and
 * resolves the appearance's animation strings to Uris, downloading http sources into a cache
 * folder for that appearance. It stores the results in animations. The state callbacks each pick
 * one entry and pass it to playAnimation. playAnimation skips a repeat of lastPlay, wakes a paused
 * video and stops playback for empty or zero-count entries. reset marks the view as paused, so the
 * next start or play resumes it first.
 */
package com.evrato.talkmaster.en.model.talk.impl

import android.net.Uri
import android.view.View
import com.evrato.talkmaster.en.model.talk.TalkAnimation
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import com.evrato.talkmaster.en.model.talk.TalkerStatus
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import com.evrato.talkmaster.en.ui.views.video.SmartEmptyVideo
import java.io.File
import java.io.FileOutputStream
import com.evrato.talkmaster.en.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.Logger4
import unnamed.Md5Utils
import unnamed.StateHolder
import unnamed.TalkVideoCallback
import unnamed.UriWithTimes
import unnamed.copyStream

class VideoAnimation(val video: SmartEmptyVideo) : TalkAnimation(true) {

    companion object {

        private val logger = Logger4.create("VideoAnimation", false)

        /**
         * Returns null for a blank string. In asset paths every "mp4" is replaced by "mpp" before
         * parsing. A string with no scheme is treated as a file path and gives a file Uri only if
         * that file exists. A non-http scheme such as file or content is returned unchanged. An
         * http source is cached under the MD5 of its URL string, so a URL already downloaded into
         * that folder is reused without a network call.
         */
        fun resolveUri(str: String?, cachePath: File): Uri? {
            if (str.isNullOrBlank()) return null
            val uri = if (str.startsWith("assets") || str.contains("/android_asset/")) {
                Uri.parse(str.replace("mp4", "mpp"))
            } else {
                Uri.parse(str)
            }
            val scheme = uri.scheme
            return if (scheme.isNullOrBlank()) {
                val file = File(str)
                if (file.exists()) Uri.fromFile(file) else null
            } else if (scheme.startsWith("http")) {
                val name = uri.toString()
                val md5 = Md5Utils.md5(name)
                val file = File(cachePath, md5)
                if (file.exists()) Uri.fromFile(file) else {
                    //download video from network
                    try {
                        val downloadRest = CommonNetRepo.openStream(uri.toString())
                        if (downloadRest.isSuccess) {
                            // The download goes to a .temp file that is renamed only after a full
                            // copy, so a partial download is never found by the exists check
                            // above. A failed copy returns null.
                            val temp = File(cachePath, "$md5.temp")
                            val fos = FileOutputStream(temp)
                            val copy = copyStream(downloadRest.value!!, fos, true)
                            if (copy) {
                                temp.renameTo(file)
                                Uri.fromFile(file)
                            } else {
                                logger.e("copy is fail---download fail")
                                null
                            }
                        } else {
                            logger.warn("downloadRest is fail, downloadRest=${downloadRest}")
                            null
                        }
                    } catch (e: Exception) {
                        logger.e("downloadAndCache exception", e)
                        null
                    }
                }
            } else {
                uri
            }
        }
    }

    /**
     * These getters read animations on every call, so they reflect the entries stored by the
     * latest load.
     */
    private val idleUri: UriWithTimes
        get() = animations.idle
    private val welcomeUri: UriWithTimes
        get() = animations.welcome
    private val talkingUri: UriWithTimes
        get() = animations.talking
    private val thinkingUri: UriWithTimes
        get() = animations.thinking

    /**
     * Every entry starts as EMPTY, so before a successful load an active view stops playback for
     * any state.
     */
    class AnimationSet(
        var idle: UriWithTimes = UriWithTimes.EMPTY,
        var welcome: UriWithTimes = UriWithTimes.EMPTY,
        var talking: UriWithTimes = UriWithTimes.EMPTY,
        var thinking: UriWithTimes = UriWithTimes.EMPTY,
    )

    private var paused = false
    private var animations = AnimationSet()
    /**
     * Holds the entry last started. playAnimation returns early for an equal entry, and both reset
     * and stopAnimation clear it so that the next request plays again.
     */
    private var lastPlay: UriWithTimes? = null

    /**
     * msg is not read; any tag switches to the thinking entry.
     */
    override fun setTag(msg: String) {
        val animation = thinkingUri
        playAnimation(animation)
    }

    override fun stop() {
        val animation = idleUri
        playAnimation(animation)
    }

    override fun pause() {
        val animation = idleUri
        playAnimation(animation)
    }

    override fun resume() {
        val animation = welcomeUri
        playAnimation(animation)
    }

    /**
     * Only wakes a video that reset paused; it does not choose an animation.
     */
    override fun start() {
        if (paused) video.onVideoResume()
        paused = false
    }

    /**
     * Starts the talking entry for any state and returns false only when the view is inactive.
     */
    override fun accepts(state: StateHolder?): Boolean {
        val animation = talkingUri
        return playAnimation(animation)
    }

    override fun applyStatus(flag: Boolean, status: TalkerStatus) {
        super.applyStatus(flag, status)
        // This is checked after super.applyStatus, so visibility follows the value active holds
        // after that call.
        if (active) video.visibility = View.VISIBLE
        else video.visibility = View.GONE
    }

    /**
     * The next start or playAnimation calls onVideoResume first. Because lastPlay is cleared, even
     * the previous entry plays again.
     */
    override fun reset() {
        lastPlay = null
        paused = true
        video.onVideoPause()
    }

    override fun stopAnimation() {
        lastPlay = null
        video.onVideoPause()
        if (logger.enabled) logger.d("playAnimation=NONE, 停止播放")
        notifyIfActive()
    }

    override fun close() {
        video.removeTextureViews()
    }

    override suspend fun load(scope: CoroutineScope, appearance: TalkerAppearance): Boolean = withContext(CoroutineDispatchers.ioDispatcher) {
		// The cache folder is named by the appearance id in hex; for example, id 255 gives the
		// folder "ff".
		val cacheFile = getCacheFile(App.context, java.lang.Long.toHexString(appearance.id))
		// Idle and talking are required. If either fails to resolve, load returns false before
		// assigning anything, so animations keeps its earlier entries.
		val idle = resolveUri(appearance.animation.idle, cacheFile) ?: return@withContext false
		val talking = resolveUri(appearance.animation.talking, cacheFile) ?: return@withContext false
		val welcome = resolveUri(appearance.animation.welcome, cacheFile)
		val thinking = resolveUri(appearance.animation.thinking, cacheFile)
		animations.talking = UriWithTimes(talking, -1)
		animations.idle = UriWithTimes(idle, -1)
		// A missing welcome or thinking entry falls back to idle. Welcome plays once (count 1);
		// the others loop (-1).
		animations.welcome = UriWithTimes(welcome ?: idle, 1)
		animations.thinking = UriWithTimes(thinking ?: idle, -1)
		return@withContext true
	}

    /**
     * Returns false only when the view is inactive, and true both for a repeated entry and for a
     * stop.
     */
    fun playAnimation(data: UriWithTimes): Boolean {
        if (!active) return false
        if (paused) video.onVideoResume()
        paused = false
        if (lastPlay == data) {
            logger.warn("没有播放, lastPlay=${lastPlay}, animData=${data}")
            return true
        }

        val lastP = lastPlay
        logger.warn("准备播放, animData=${data}, lastPlay=${lastP}, ")
        // Set before the stop branch, but stopAnimation clears it again, so an EMPTY or zero-count entry
        // leaves lastPlay null and the next one plays.
        lastPlay = data // 刷新最后一个动画

        if (data == UriWithTimes.EMPTY || data.times == 0) {
            stopAnimation()
        } else {
            if (paused) video.onVideoResume()
            paused = false
            logger.info("playAnimation=${data}")
            // Only a positive count gets a completion callback: the welcome entry (1) reports its
            // end, the others (-1) loop with no callback.
            if (data.times > 0) video.startPlay(data.uri.toString(), data.times, TalkVideoCallback(this))
            else video.startPlay(data.uri.toString(), -1, null)
        }
        return true
    }

    /** The download folder of one appearance: externalFiles/<hex id>/. */
    private fun getCacheFile(context: android.content.Context, dir: String): File =
        File(context.getExternalFilesDir(null), dir).apply { mkdirs() }
}

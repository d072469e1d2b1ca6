/*
 * Wraps a speech-recognition service and forwards its result, error and volume events to three
 * optional callback properties that the caller sets. Each startListen call loads the service again
 * and stores the load outcome in init. It starts listening only after the load succeeds, and
 * reports through onError when the load or the start fails. stopListen refuses to stop while init
 * is false, and release clears init. The service is created lazily on first use, with the callback
 * object attached as its listener.
 */
package com.evrato.talkmaster.en.model.scene

import unnamed.AsrCallback
import unnamed.AsrManager2
import unnamed.LoadCallback
import unnamed.Logger4

class AudioReading {

    private val logger = Logger4.create("AudioReading", false)

    /**
     * Shared logging function used by the callback object and by the start and stop methods.
     */
    val logSink: (String) -> Unit = { logger.e(it) }

    /**
     * 音量变化时回调
     */
    var onVolume: ((Int) -> Unit)? = null

    /**
     * 识别出错时回调
     */
    var onError: ((String) -> Unit)? = null

    /**
     * 识别结束时回调
     */
    var onResult: ((String?, String) -> Unit)? = null

    /**
     * 是否已初始化
     */
    var init = false

    /**
     * 语音识别回调
     */
    private val recognizerCallback = object : AsrCallback {
        // Logs the recognized text before passing text and path on; when onResult is null the
        // event is dropped.
        override fun onResult(text: String?, path: String) {
            logSink("onRecognizerResult=$text")
            onResult?.invoke(text, path)
        }

        override fun onError(msg: String) {
            onError?.invoke(msg)
        }

        override fun onVolumeChanged(volume: Int) {
            onVolume?.invoke(volume)
        }
    }

    /**
     * 语音识别对象
     */
    private val asrService by lazy {
        // Created on first access, so even a release on an instance that never listened creates
        // the service first.
        AsrManager2().apply {
            listener = recognizerCallback
        }
    }

    /**
     * 开始语音识别
     */
    fun startListen(audioCachePath: String? = null, language: String = "en_us") {
        // Deferred so it runs only once load reports back, reading the init value just set by the
        // load callback.
        val listen = {
            logSink("startListen = $init")
            if (!init) {
                logSink("startListen = 未初始化")
                onError?.invoke("语音识别未初始化")
            } else if (!asrService.startListening(true, audioCachePath, language, 10000L)) {
                // startListening returned false even though loading had succeeded.
                onError?.invoke("语音识别异常")
            }
        }
        logSink("asrService.load  start = $init")
        // 加载完成后记录初始化结果，再开始识别
        asrService.load(LoadCallback { success ->
            init = success
            // Runs whether or not loading succeeded; after a failed load it logs and calls
            // onError.
            listen()
        })
    }

    /**
     * 停止语音识别
     */
    fun stopListen() {
        logSink("stopListen")
        // Without a successful load there is nothing to stop, so only onError fires.
        if (!init) {
            logSink("startListen = 未初始化")
            onError?.invoke("语音识别未初始化")
            return
        }
        asrService.stopListening()
    }

    fun release() {
        // Cleared first so that stopListen reports an error until startListen loads successfully
        // again.
        init = false
        asrService.release()
    }

}

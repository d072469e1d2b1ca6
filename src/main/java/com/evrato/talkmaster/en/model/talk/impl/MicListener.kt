package com.evrato.talkmaster.en.model.talk.impl

import android.Manifest
import android.content.Context
import com.brivaza.base.utils.hasPermission
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.manager.AsrManager
import com.evrato.talkmaster.en.model.talk.ListenType
import com.evrato.talkmaster.en.model.talk.TalkerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AsrCallback
import unnamed.AsrManager2
import unnamed.ChannelBuffer
import unnamed.ChatActionListener
import unnamed.ListenerHolder
import unnamed.Logger4
import unnamed.MicInitListener
import unnamed.StateHolder

/**
 * The microphone actor of the talker: while the talker listens (and the mic option is on), iFlytek
 * ASR records the user, and each recognised sentence, or an error, goes to the talker.
 */
class MicListener(private val context: Context) : ChannelBuffer<Any>, ListenerHolder, AsrCallback {

    override val type = ListenType.MIC
    val logger = Logger4.create("MicListener", false)
    private val log = MicListenerOut(logger)
    private val asr = AsrManager2().also { it.listener = this }
    private var listener: ChatActionListener? = null
    private var enabled = false

    /** Ready only with RECORD_AUDIO granted and the recognizer loaded. */
    override suspend fun prepare(scope: CoroutineScope, listener: ChatActionListener): Boolean {
        this.listener = listener
        if (!context.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            return false
        }
        return suspendCancellableCoroutine { cont -> asr.init(MicInitListener(this, cont)) }
    }

    override fun apply(isOn: Boolean, status: TalkerStatus) {
        enabled = isOn
        if (isOn && status == TalkerStatus.LISTEN) resume() else stop()
    }

    /** The talker entered LISTEN. */
    override fun resume() {
        if (!enabled) return
        // The silence that ends a sentence is the "speak interval" of the talker settings.
        asr.startListening(false, null, AsrManager.asrType, App.settings.speakInterval)
    }

    // The partner's welcome is no time to listen.
    override fun listen() {}

    override fun stop() {
        // Without a recognizer stopListening would report an error as a failed recognition.
        if (AsrManager2.recognizer != null) {
            asr.stopListening()
        }
    }

    override fun pause() = stop()

    /** The partner starts replying. */
    override fun accepts(state: StateHolder?): Boolean {
        stop()
        return false
    }

    override fun close() {
        asr.release()
    }

    override fun setTag(tag: String) {}
    override fun start() {}
    override fun reset() {}

    override fun onResult(text: String?, path: String) {
        log("onResult=$text")
        listener?.onListenResult(text ?: "", false)
    }

    override fun onError(msg: String) {
        log("onError=$msg")
        listener?.onListenResult("", true)
    }

    override fun onVolumeChanged(volume: Int) {}
}

package unnamed

import com.evrato.talkmaster.en.model.talk.TalkerStatus
import kotlinx.coroutines.CoroutineScope

/**
 * A Talker actor that speaks the reply (SoundSpeaker, MockSpeaker). It speaks while enabled (the
 * sound option) and reports to its SpeakListener. talkGuarded: stays as given.
 */
abstract class BaseTalker(val talkGuarded: Boolean) : ChannelBuffer<StateHolder> {
    var enabled = true
    var active = true
    var listener: SpeakListener? = null
    var scope: CoroutineScope? = null

    val running: Boolean get() = enabled

    abstract fun talk(msg: StateHolder?): Boolean

    open fun stopSpeak(status: TalkerStatus) {}

    suspend fun checkReady(scope: CoroutineScope): Boolean {
        this.scope = scope
        return true
    }

    /** The sound option changed: off stops the current speech. */
    suspend fun changeByOption(isOn: Boolean, status: TalkerStatus, state: StateHolder?) {
        enabled = isOn
        if (!isOn) stopSpeak(status)
    }

    protected fun onFirstPlay() { listener?.onSpeakStart() }
    protected fun finishSpeaking() { listener?.onSpeakEnd() }
    protected fun onSpeakError(e: Throwable?, msg: String) {
        listener?.onSpeakError(e ?: IllegalStateException(msg), msg)
    }

    override suspend fun offerValue(scope: CoroutineScope, value: StateHolder): Boolean = talk(value)
    override fun accepts(state: StateHolder?): Boolean = talk(state)
    override fun setTag(tag: String) {}
    override fun start() {}
    override fun stop() = stopSpeak(TalkerStatus.IDLE)
    override fun pause() = stopSpeak(TalkerStatus.IDLE)
    override fun resume() {}
    override fun reset() {}
}

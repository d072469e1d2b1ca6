package unnamed

import com.evrato.talkmaster.en.model.talk.VoiceInfo

/** The voice AudioManager synthesises with; available only while check() says so. */
abstract class VoiceProvider(private val voice: VoiceInfo?) {
    fun voiceInfo(): VoiceInfo? = voice
    fun isAvailable(): Boolean = check()
    abstract fun check(): Boolean
}

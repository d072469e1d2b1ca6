package unnamed

import com.evrato.talkmaster.en.model.talk.ListenType
import com.evrato.talkmaster.en.model.talk.TalkerStatus
import kotlinx.coroutines.CoroutineScope

/** A Talker actor that listens to the user (microphone or typed input). */
interface ListenerHolder {
    val type: ListenType

    /** Gets ready to pass results to listener; false when it cannot listen. */
    suspend fun prepare(scope: CoroutineScope, listener: ChatActionListener): Boolean

    /** Turns listening on or off for the talker's status. */
    fun apply(isOn: Boolean, status: TalkerStatus)
}

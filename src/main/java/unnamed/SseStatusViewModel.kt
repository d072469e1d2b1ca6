/*
 * View model holding one mutable SseStatusState, which it republishes as the same object through
 * stateLiveData whenever refreshState runs.
 */
package unnamed

import com.evrato.talkmaster.en.vms.BaseSseVM
import com.evrato.talkmaster.en.vms.SseStatus

open class SseStatusViewModel: BaseSseVM(){
    val state = SseStatusState()

    /** The names WriterVm uses for state and refreshState. */
    val sseStatus get() = state

    fun notifyStatusChanged() = refreshState()

    val stateLiveData = MutableLiveValue(state)

    /**
     * Returns the message only when the status is SUCCESS and the message is not blank; otherwise
     * it returns null.
     */
    fun getSuccessMessage(): String? = state.run {
        message.takeIf { status == SseStatus.SUCCESS && message.isNotBlank() }
    }

    fun refreshState() {
        stateLiveData.value = state
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

package unnamed

import com.evrato.talkmaster.en.vms.SseStatus

/**
 * Writes the writer's streamed reply into the view model's state (WriterVm.send): chunks make
 * PROCESS, a moderation stop makes ROLLBACK, an apology or failure makes FAIL, and the end of a
 * stream that delivered text makes SUCCESS. The stream runs on a worker thread, so changes are
 * posted.
 */
class SseListener(private val vm: SseStatusViewModel) : MessageWriter {
    private val state get() = vm.state

    override fun append(text: String) {
        state.content += text
        state.status = SseStatus.PROCESS
        vm.stateLiveData.postValue(state)
    }

    override fun appendMessage(text: String, devMsg: String?) {
        if (devMsg == "违规撤销") {
            state.status = SseStatus.ROLLBACK
        } else if (state.status != SseStatus.ROLLBACK) {
            state.status = SseStatus.FAIL
            state.error = text
        }
        vm.stateLiveData.postValue(state)
    }

    override fun rollback(text: String) {
        state.status = SseStatus.ROLLBACK
        vm.stateLiveData.postValue(state)
    }

    override fun release(reqId: Long) {
        if (!state.status.isEnd) {
            state.status = if (state.content.isNotBlank()) SseStatus.SUCCESS else SseStatus.FAIL
        }
        vm.stateLiveData.postValue(state)
    }
}

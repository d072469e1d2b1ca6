package unnamed

import com.evrato.talkmaster.en.vms.SseStatus

/**
 * The writer's generation state (SseStatusViewModel.state): status, the text streamed so far and
 * the error text of a failure. text and message read the same streamed content.
 */
class SseStatusState {
    var status: SseStatus = SseStatus.INIT
    var content: String = ""
    var error: String? = null

    val text: String get() = content
    val message: String get() = content
}

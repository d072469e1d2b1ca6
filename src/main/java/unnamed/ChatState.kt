package unnamed

/**
 * The state of one chat request: cancelled once the user stops it (ChatCall.cancel), count of the
 * streamed chunks checked so far (MessageSeeListener).
 */
class ChatState {
    @Volatile
    var cancelled = false

    var count = 0

    /** ZpRepo retries while the request is active, i.e. not cancelled. */
    val isActive: Boolean get() = !cancelled
}

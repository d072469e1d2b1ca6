package unnamed

/**
 * Where a streamed chat reply goes (MessageSeeListener writes into it; TalkLogic reports its own
 * failures through fail/end). BaseSseVM's StreamCallback is this type.
 */
interface MessageWriter {
    /** False once the receiver no longer wants the stream. */
    fun isEnabled(): Boolean = true

    /** One streamed chunk. */
    fun append(text: String)

    /** A whole message of its own (an apology or a moderation notice); devMsg says why. */
    fun appendMessage(text: String, devMsg: String?)

    /** Takes back text already written. */
    fun rollback(text: String) {}

    /** Whether text already written can still be taken back. */
    fun canRollback(): Boolean = true

    /** The stream of request reqId is over. */
    fun release(reqId: Long) {}

    /** A failure before any chunk: text is shown to the user, devMsg is for the log. */
    fun fail(text: String, devMsg: String?) = appendMessage(text, devMsg)

    /** Request reqId ends without a stream. */
    fun end(reqId: Long) = release(reqId)

    /** BaseSseVM's names: onFailure = fail, onFinish = end. */
    fun onFailure(text: String, devMsg: String?) = fail(text, devMsg)
    fun onFinish(reqId: Long) = end(reqId)
}

typealias StreamCallback = MessageWriter

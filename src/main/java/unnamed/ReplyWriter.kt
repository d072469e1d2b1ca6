package unnamed

import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.talk.ChatRecorder
import kotlinx.coroutines.launch

/**
 * TalkLogic's writer for one request: passes the reply to the SpeechListener and keeps the reply
 * record in the ChatRecorder (speaker 2, saved to the session when the request ends).
 */
class ReplyWriter(private val listener: SpeechListener, private val recorder: ChatRecorder) : MessageWriter {
    private var reqId = 0L
    private var started = false
    private var ended = false
    private var error = false
    private val text = StringBuilder()

    /** True once the request has ended. */
    val isStopped: Boolean get() = ended

    /** Binds the request and starts it on the listener at once, before anything speaks it. */
    fun bindRequest(reqId: Long) {
        this.reqId = reqId
        start()
    }

    private fun start() {
        if (!started) {
            started = true
            listener.onStart(reqId)
        }
    }

    override fun isEnabled(): Boolean = !ended && listener.isEnabled()

    override fun append(text: String) {
        start()
        this.text.append(text)
        listener.appendText(text)
    }

    /** A message of its own (apology, moderation notice) replaces the reply; it is kept out of the history. */
    override fun appendMessage(text: String, devMsg: String?) {
        start()
        error = true
        this.text.setLength(0)
        this.text.append(text)
        listener.onError(text, devMsg ?: "")
    }

    override fun fail(text: String, devMsg: String?) = appendMessage(text, devMsg)

    override fun rollback(text: String) {
        listener.maskContent(text)
    }

    override fun canRollback(): Boolean = listener.isListening

    override fun release(reqId: Long) = end(reqId)

    override fun end(reqId: Long) {
        if (ended) return
        ended = true
        start()
        save()
        listener.onEnd(reqId)
    }

    private fun save() {
        val session = recorder.currentSession ?: return
        val record = MessageRecord.createRequestRecord(session.id, text.toString(), reqId, error)
        // The stream reports from a network thread; the recorder's live values are set on its scope.
        recorder.scope.launch { recorder.saveRecord(record) }
    }
}

/** A MessageWriter that drops the text and reports only how the request finished (0 done, 2 failed). */
open class SimpleRespWriter : MessageWriter {
    private var failed = false
    override fun append(text: String) {}
    override fun appendMessage(text: String, devMsg: String?) {}
    override fun fail(text: String, devMsg: String?) {
        failed = true
    }

    override fun end(reqId: Long) = onFinish(if (failed) 2 else 0)
    override fun release(reqId: Long) = end(reqId)
    open fun onFinish(state: Int) {}
}

package unnamed

import com.evrato.talkmaster.en.vms.TranslateVm

/**
 * Writes the streamed AI translation of [question] into its answer row [answer] and posts every
 * change to the view model's questions (the stream runs on a worker thread).
 */
class AnswerListener(
    private val vm: TranslateVm,
    private val answer: TransModel,
    private val question: TransModel,
) : MessageWriter {

    override fun append(text: String) {
        answer.appendInfo(text, true)
        vm.questions.postValue(answer)
    }

    /** A whole message (an apology or a moderation notice) replaces the answer's text. */
    override fun appendMessage(text: String, devMsg: String?) {
        answer.appendInfo(text, false)
        vm.questions.postValue(answer)
    }

    override fun rollback(text: String) {
        answer.info = answer.info?.removeSuffix(text)
        vm.questions.postValue(answer)
    }

    /** The stream is over: a written answer becomes idle, one still waiting for text has failed. */
    override fun release(reqId: Long) {
        if (answer.state == 2) answer.fail("翻译失败") else answer.state = 0
        vm.questions.postValue(answer)
    }

    override fun toString(): String = "AnswerListener(question=${question.id}, answer=${answer.id})"
}

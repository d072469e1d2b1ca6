/*
 * Streams chat reply chunks into a MessageWriter while screening the text with BlackListManager in
 * two ways: each chunk is checked locally, and larger batches are checked in coroutines on the
 * owner's scope. onMessage joins each chunk with the last 20 buffered characters, then either
 * appends it and hands off to checkWords, or rolls it back and goes through onFinish. Every ending
 * path reaches finish. finish sets the finished flag, which turns later callbacks into no-ops,
 * releases the writer for the request id and reports the buffered text with a status code.
 */
package com.evrato.talkmaster.en.model.talk

import android.util.Log
import com.evrato.talkmaster.en.moudle.BlackListManager
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import com.evrato.talkmaster.en.repo.net.ChatCall
import com.evrato.talkmaster.en.repo.net.ChatStreamListener
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import unnamed.AiResponses
import unnamed.Logger4
import unnamed.MessageWriter
import unnamed.ScopeOwner
import unnamed.StreamCall
import unnamed.Timeouts
import kotlin.math.max

class MessageSeeListener(private val sseOwner: ScopeOwner, private val writer: MessageWriter) : ChatStreamListener {
    private val logger = Logger4.create("MessageSeeListener", false)
    private val textBuffer = StringBuilder()

    private var checkedLength = 0
    private var finished = false

    override fun onStart() {}

    /**
     * Both branches reset req.state.count to 0. Only the rollback branch first appends a
     * moderation message. The call always ends by finishing with status 3 and cancelling the
     * request.
     */
    override fun onFinish(req: ChatCall, rollback: Boolean, error: String?) {
        if (finished) return
        logger.debug("中断，rollback=${rollback}")
        if (rollback) {
            val moderationMsg = AiResponses.moderationMessage(false, writer.canRollback())
            writer.appendMessage(moderationMsg, "违规撤销")
            req.state.count = 0
        } else {
            req.state.count = 0
        }
        finish(req.message, 3, null)
        req.cancel()
    }

    override fun onError(req: ChatCall, error: Throwable?, errorMessage: String?) {
        if (finished) return
        // A model without tools that has already streamed some text keeps that partial reply and
        // gets no apology. In every other case an apology is appended together with errorMessage.
        if (!req.message.model.supportsTools && textBuffer.isNotEmpty()) {
            finish(req.message, 2, error)
        } else {
            val text = AiResponses.pickRandomApology(writer.canRollback())
            writer.appendMessage(text, errorMessage)
            finish(req.message, 2, error)
        }
    }

    override fun onMessage(req: ChatCall, text: String) {
        if (finished) {
            req.cancel()
            return
        }
        // A disabled writer ends the stream without a rollback.
        if (!writer.isEnabled()) {
            onFinish(req, false)
            return
        }

        // Check the new chunk together with the tail of what was already received
        val checkStartIndex = maxOf(0, textBuffer.length - 20)
        // For example, with 50 buffered characters the check starts at index 30, so a blocked word
        // split across two chunks is still caught.
        val checkStr = textBuffer.substring(checkStartIndex).toString()
        val blackListManager = BlackListManager.instance
        if (blackListManager.isContentAllowed(checkStr + text)) {
            textBuffer.append(text)
            writer.append(text)
            checkWords(req)
        } else {
            logger.debug("本地检测到违规， 中断, ${checkStr + text}")
            // Only the 20-character tail that was just checked is passed to rollback.
            writer.rollback(checkStr)
            onFinish(req, true)
        }
    }

    override fun onCallBound(key: StreamCall?) {
        // Removes the subscription bound to this call, if one exists.
        val loading = sseOwner.subscriptions.find { it.call == key }
        if (loading != null) {
            sseOwner.subscriptions.remove(loading)
        }
    }

    override fun onStop() {
        // Clears the buffer and the checked position, but finished keeps its value.
        checkedLength = 0
        textBuffer.setLength(0)
    }

    override fun onCancel(req: ChatCall) {
        if (finished) return
        // Runs a check over the whole buffer. Completion is handled inside checkWords.
        checkWords(req, true)
    }

    private fun checkWords(req: ChatCall, forceSearchAll: Boolean = false) {
        // Models without tools skip the remote check. Only a forced end check finishes here, with
        // status 1.
        if (!req.message.model.supportsTools) {
            if (forceSearchAll) {
                if (logger.isDebug) Log.e(logger.tag, "结尾检测， 无须检测")
                finish(req.message, 1, null)
            }
            return
        }
        val needUpdateLen = textBuffer.length
        // A batch is checked only once the buffer has grown by more than PAGE_SIZE past
        // checkedLength.
        if (!forceSearchAll && (needUpdateLen <= checkedLength + Timeouts.PAGE_SIZE)) {
            return
        }
        // Step back a little so words split across chunks are still checked
        val prefix = 10
        // For example, if checkedLength is 100, the batch starts at 90.
        val start = max(0,checkedLength - prefix)

        // This is updated before the async check runs, so the next batch starts from here even
        // while this check is still pending.
        checkedLength = needUpdateLen
        val text = if (forceSearchAll) textBuffer.toString() else textBuffer.substring(start)
        sseOwner.scope.launch {
            val blackListManager = BlackListManager.instance
            val result = blackListManager.checkValidWord(text, false)
            if (!result.isSuccess()) {
                // A failed check goes through onFinish with rollback. onFinish returns at once if
                // the stream has already finished.
                onFinish(req, true)
            } else if (forceSearchAll) {
                if (logger.isDebug) Log.e(logger.tag, "结尾检测， 成功")
                finish(req.message, 1, null)
            }
        }
    }

    private fun finish(req: MessageReq, status: Int, error: Throwable?) {
        // The flag is set synchronously, before the report is launched.
        finished = true
        writer.release(req.reqId)
        sseOwner.scope.launch {
            val repo = NetRepo.instance
            // The error message is appended to the text, and it shows as null when there is no
            // error.
            repo.reportResult(req, textBuffer.toString()+ "\n error=${error?.message}", status)
        }
    }

}

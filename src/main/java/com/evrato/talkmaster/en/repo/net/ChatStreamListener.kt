package com.evrato.talkmaster.en.repo.net

import unnamed.StreamCall

/**
 * Callbacks for a streamed chat; the ChatCall argument identifies which request an event belongs
 * to.
 */
interface ChatStreamListener {
    fun onStart()

    fun onMessage(chatCall: ChatCall, message: String)

    /** The call is over (ended, failed or cancelled): its owner drops it. */
    fun onCallBound(call: StreamCall?)

    /** The stream was interrupted; rollback when its text was found not allowed. */
    fun onFinish(chatCall: ChatCall, rollback: Boolean, message: String? = null)

    fun onError(chatCall: ChatCall, throwable: Throwable?, msg: String?)

    /** A failed attempt is started again: what was collected is dropped. */
    fun onStop()

    /** The reply is complete (end of stream, or stopped by the user): final check and report. */
    fun onCancel(chatCall: ChatCall)
}

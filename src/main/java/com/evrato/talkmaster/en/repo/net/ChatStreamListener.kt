package com.evrato.talkmaster.en.repo.net

import unnamed.StreamCall

/**
 * Callbacks for a streamed chat; the ChatCall argument identifies which request an event belongs
 * to.
 */
interface ChatStreamListener {
    fun onStart()

    fun onMessage(chatCall: ChatCall, message: String)

    fun onCallBound(call: StreamCall)

    fun onFinish(chatCall: ChatCall, isComplete: Boolean, message: String? = null)

    fun onError(chatCall: ChatCall, throwable: Throwable, msg: String)

    fun onStop()

    fun onCancel(chatCall: ChatCall)
}

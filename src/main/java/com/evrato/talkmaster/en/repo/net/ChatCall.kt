/*
 * Bundles one chat request with its shared state, listener and current stream call. Cancel marks
 * the shared state first, so the state reads cancelled even when the call is null or its cancel
 * throws.
 */
package com.evrato.talkmaster.en.repo.net

import com.evrato.talkmaster.en.moudle.chat.MessageReq
import unnamed.ChatConfig
import unnamed.ChatState
import unnamed.StreamCall

class ChatCall(
    val state: ChatState,
    val message: MessageReq,
    val listener: ChatStreamListener,
    var call: StreamCall? = null,
) {
    /** Set by ChatRepo.startChat; retries counts the attempts opened again. */
    var config: ChatConfig? = null
    var retries = 0

    // 主动断开
    fun cancel() {
        state.cancelled = true
        try {
            call?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

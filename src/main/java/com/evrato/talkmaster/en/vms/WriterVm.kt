/*
 * Sends one writing prompt as a streamed AI request. send picks the configured model, builds a
 * one-message request and resets the shared sseStatus. It then hands the request to
 * loadDataByStream with a new sequence number, and an SseListener bound to this ViewModel receives
 * the stream.
 */
package com.evrato.talkmaster.en.vms

import androidx.lifecycle.viewModelScope
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.AIUseType
import com.evrato.talkmaster.en.moudle.chat.MessageCell
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import kotlinx.coroutines.launch
import unnamed.ChatModel
import unnamed.SseListener
import unnamed.SseStatusViewModel
import unnamed.TokenCounter
import kotlin.random.Random

open class WriterVm : SseStatusViewModel() {

    private var requestSeq = 0L

    fun send(content: String) {
        viewModelScope.launch {
            var model = App.AppHolder.settings.aiModel
            // An unavailable configured model falls back to GLM4_AIRX.
            if (model.isUnavailable) {
                model = ChatModel.GLM4_AIRX
            }
            val messages = listOf(MessageCell.ofUser(content))
            val flag = AIUseType.WRITER
            // Each request gets its own random key.
            val sseKey = Random.nextLong()
            MessageReq(
                sseKey,
                flag,
                messages,
                0,
                TokenCounter.countTokens(messages),
                model,
            ).limitMax().let { req ->
                val sseListener = SseListener(this@WriterVm)
                // requestSeq only grows, so each stream gets a higher number than any earlier one.
                val seq = ++requestSeq
                // Content and error are cleared, and the status passes through INIT to START
                // before the single notify.
                sseStatus.status = SseStatus.INIT
                sseStatus.content = ""
                sseStatus.error = null
                sseStatus.status = SseStatus.START
                notifyStatusChanged()
                loadDataByStream(seq, req, true, sseListener)
            }
        }
    }

}

/*
 * Describes one chat service call: the message history, model, token budget and streaming flag.
 * The request body is built by the model's provider from this object. noStream derives a
 * non-streaming copy with a recomputed token cap.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep
import com.evrato.talkmaster.en.model.AIUseType
import okhttp3.RequestBody
import unnamed.BotUserInfo
import unnamed.ChatModel
import unnamed.Timeouts

/**
 * 调用聊天服务接口的请求
 */
@Keep
class MessageReq(
    val reqId: Long,
    val useType: AIUseType,
    val messages: List<MessageCell>,
    var maxTokens: Int = Timeouts.LONG_DELAY_MS,
    var tokens: Int = 0,
    var model: ChatModel,
    var meta: BotUserInfo? = null,
    val temperature: Float = 1.0f,
    val stream: Boolean = true
) {

    fun tokenReq(): String{
        return "ZP_TURBO"
    }

    fun transMeta(): MessageReq{
        return this
    }

    /**
     * 获取当前的内容
     */
    fun currentContent(): String?{
        return messages.last()?.content
    }

    /**
     * 翻译为网络请求可用的消息体
     */
    fun getReqBody(): RequestBody {
        return model.provider.postMessage(model,this)
    }

    fun limitMax(): MessageReq{
        // The cap is Timeouts.LONG_DELAY_MS minus the tokens already used, so with tokens 0 it
        // equals the default.
        maxTokens = Timeouts.LONG_DELAY_MS - tokens
        return this
    }

    fun noStream(): MessageReq{
        // The copy drops meta and the old maxTokens, then limitMax recomputes the cap.
        return MessageReq(
            reqId,useType,messages,
            tokens = tokens, model = model, temperature = temperature,
            stream = false
        ).limitMax()
    }

    companion object{
    }

}

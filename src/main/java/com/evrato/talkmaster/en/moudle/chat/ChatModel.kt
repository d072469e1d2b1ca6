/*
 * Maps each chat backend to the endpoint it posts to and the request body it sends. A caller picks
 * a constant, then uses apiUrl for the address and toBody to turn a ChatMessage into a map that
 * RequestBodies.fromMap encodes.
 */
package com.evrato.talkmaster.en.moudle.chat

import okhttp3.RequestBody
import unnamed.ApiUrls
import unnamed.ChatMessage
import unnamed.RequestBodies

/**
 * Each constant pairs a model id with a gpt flag and a maxToken ceiling: GPT_4 allows 7000, while
 * GPT_3 and BAIDU_1 allow 4000.
 */
enum class ChatModel(val value: String, val gpt: Boolean, val maxToken: Int) {
    GPT_3("gpt-3.5-turbo", true, 4000) {
        override fun apiUrl(): String {
            return ApiUrls.gptUrl();
        }

        override fun toBody(msg: ChatMessage): RequestBody {
            // The model field comes from msg.model, not from this constant, so the body names
            // whatever model the message carries.
            return RequestBodies.fromMap(
                mapOf(
                    "messages" to buildMessages(msg.messages, true),
                    "max_tokens" to msg.maxTokens,
                    "model" to msg.model.value,
                    "temperature" to msg.temperature,
                    "stream" to msg.stream
                )
            )
        }
    },
    GPT_4("gpt-4", true, 7000) {
        override fun apiUrl(): String {
            return ApiUrls.gptUrl();
        }

        override fun toBody(msg: ChatMessage): RequestBody {
            return RequestBodies.fromMap(
                mapOf(
                    "messages" to buildMessages(msg.messages, true),
                    "max_tokens" to msg.maxTokens,
                    "model" to msg.model.value,
                    "temperature" to msg.temperature,
                    "stream" to msg.stream
                )
            )
        }
    },
    BAIDU_1("ERNIE-Bot-turbo", false, 4000) {
        override fun apiUrl(): String {
            return ApiUrls.baiduUrl()
        }

        // Baidu's API takes only the messages and the stream flag
        override fun toBody(msg: ChatMessage): RequestBody {
            // buildMessages gets false here and true in both GPT constants.
            return RequestBodies.fromMap(
                mapOf(
                    "messages" to buildMessages(msg.messages, false),
                    "stream" to msg.stream
                )
            )
        }
    };


    /**
     * Both GPT constants return gptUrl, so only the body's model field tells their requests apart.
     */
    abstract fun apiUrl(): String;

    abstract fun toBody(msg: ChatMessage): RequestBody;


    companion object
}

package com.evrato.talkmaster.en.repo.net

import com.evrato.talkmaster.en.model.resp.ChatSseResp
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import unnamed.ApiUrls
import unnamed.ChatConfig
import unnamed.ChatState
import unnamed.Logger4
import unnamed.StreamCall
import unnamed.applyApiUri

/**
 * Streams a chat reply from the chat host: POST <chatUri> with "Authorization: Bearer <chat token>"
 * and the MessageReq body (stream = true), read as server-sent events. Each event is a ChatSseResp
 * chunk (or the server's own SseChunk {result, code}), passed on with onMessage; "[DONE]" (or the end of the stream) completes the reply with
 * onCancel, the listener's end-of-stream check; a chunk whose finish_reason is "sensitive" ends it
 * with onFinish(rollback = true); a failure before the first chunk is retried, later ones go to
 * onError; onCallBound tells the owner the call is over.
 */
object ChatRepo {
    private val gson = Gson()
    private val executor = Executors.newCachedThreadPool { Thread(it, "ChatRepo").apply { isDaemon = true } }

    private val client by lazy {
        OkHttpClient.Builder()
            .applyApiUri(ApiUrls.baseUrl.chatUri)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /** Starts the stream on a worker thread and returns the call that cancels it. */
    fun startChat(config: ChatConfig, req: MessageReq, listener: ChatStreamListener): ChatCall {
        val chatCall = ChatCall(ChatState(), req, listener)
        chatCall.config = config
        executor.execute {
            listener.onStart()
            try {
                streamChat(req, chatCall, listener)
            } catch (e: Exception) {
                // A request that cannot even be built (body, url) still ends on the listener.
                listener.onError(chatCall, e, e.message)
            }
        }
        return chatCall
    }

    fun streamChat(req: MessageReq, chatCall: ChatCall, listener: ChatStreamListener) {
        val config = chatCall.config ?: return
        val logger = Logger4.create("ChatRepo", config.debug)
        if (chatCall.state.cancelled) return
        val request = Request.Builder()
            .url(ApiUrls.baseUrl.chatUri.url)
            .header("Authorization", "Bearer ${config.token}")
            .post(req.getReqBody())
            .build()
        val source = EventSources.createFactory(client).newEventSource(request, object : EventSourceListener() {
            private var received = false
            private var done = false

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                if (done) return
                if (data.trim() == "[DONE]") {
                    complete()
                    return
                }
                val json = try {
                    JsonParser.parseString(data).asJsonObject
                } catch (e: Exception) {
                    logger.e("bad chunk: $data", e)
                    return
                }
                // The chat server's own shape: {result, code} chunks, ended by an END code.
                if (!json.has("choices")) {
                    onChunk(gson.fromJson(json, SseChunk::class.java))
                    return
                }
                val chunk = gson.fromJson(json, ChatSseResp::class.java)
                received = true
                val content = chunk.getContent()
                if (content.isNotEmpty()) listener.onMessage(chatCall, content)
                if (chunk.isSensitive()) {
                    // The server found the reply not allowed: interrupted with a rollback.
                    done = true
                    listener.onFinish(chatCall, true)
                }
            }

            private fun onChunk(chunk: SseChunk) {
                when (chunk.code) {
                    SseChunk.CODE_CHUNK -> {
                        received = true
                        if (chunk.result.isNotEmpty()) listener.onMessage(chatCall, chunk.result)
                    }
                    SseChunk.CODE_END -> complete()
                    SseChunk.CODE_SENSITIVE -> {
                        done = true
                        listener.onFinish(chatCall, true)
                    }
                    else -> {
                        done = true
                        listener.onError(chatCall, IllegalStateException(chunk.toString()), chunk.result)
                    }
                }
            }

            /** The reply is complete: the listener's end-of-stream check and report. */
            private fun complete() {
                if (done) return
                done = true
                listener.onCancel(chatCall)
            }

            override fun onClosed(eventSource: EventSource) {
                complete()
                listener.onCallBound(chatCall.call)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // After the end, or once the user cancelled, a failure is only the stream closing.
                if (done || chatCall.state.cancelled) {
                    done = true
                    listener.onCallBound(chatCall.call)
                    return
                }
                done = true
                val msg = response?.let { "code=${it.code}, ${runCatching { it.body?.string() }.getOrNull()}" }
                    ?: (t?.message ?: "请求失败")
                logger.e("stream failed: $msg", t)
                // A stream whose connection failed before its first chunk is opened again,
                // retryCount times at most; an error answer of the server is not retried.
                if (!received && t != null && response == null && chatCall.retries < config.retryCount) {
                    chatCall.retries++
                    listener.onStop()
                    streamChat(req, chatCall, listener)
                    return
                }
                listener.onError(chatCall, t ?: IllegalStateException(msg), msg)
                listener.onCallBound(chatCall.call)
            }
        })
        chatCall.call = object : StreamCall {
            override fun cancel() = source.cancel()
        }
        // A cancel that came while the stream was opening reaches it now.
        if (chatCall.state.cancelled) source.cancel()
    }
}

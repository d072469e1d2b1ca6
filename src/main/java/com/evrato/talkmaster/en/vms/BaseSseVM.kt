/*
 * Streams a chat reply. It first reuses or fetches a chat token. It then rejects a missing or
 * blank last message, and when asked it also rejects blacklisted words. Finally it starts a chat
 * call whose events reach the caller's StreamCallback through a MessageSeeListener. Every early
 * exit reports onFailure and then onFinish with the given dialogTime. Started calls stay in
 * subscriptions until canceled() stops and drops them all.
 */
package com.evrato.talkmaster.en.vms

import com.evrato.talkmaster.en.model.talk.MessageSeeListener
import com.evrato.talkmaster.en.moudle.BlackListManager
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import com.evrato.talkmaster.en.repo.net.ChatCall
import com.evrato.talkmaster.en.repo.net.ChatRepo
import com.evrato.talkmaster.en.repo.net.NetRepo
import unnamed.BaseVM
import unnamed.ChatConfig
import unnamed.ChatToken
import kotlinx.coroutines.CoroutineScope
import unnamed.ScopeOwner
import unnamed.ScopeProvider
import unnamed.StreamCallback
import unnamed.StringUtils3

open class BaseSseVM : BaseVM(), ScopeOwner {
    /**
     * Cached token, returned by getChatToken while isValid holds for the request's model; replaced
     * after each successful fetch.
     */
    var chatToken: ChatToken? = null

    companion object {
        @JvmField
        var startTime = System.currentTimeMillis()
        const val ZERO_INDEX = 0
    }

    override val scope: CoroutineScope
        get() = ScopeProvider.viewModelScope(this)

    override val subscriptions = mutableSetOf<ChatCall>()


    /**
     * Cancels every tracked call, then empties the set so cancelled calls are not held or
     * cancelled again.
     */
    override fun canceled() {
        val iterator = subscriptions.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            disposable.cancel()
        }
        subscriptions.clear()
    }

    /**
     * Returns the cached token when it can be reused, otherwise requests a new one.
     */
    suspend fun getChatToken(tokenInfo: MessageReq): ChatToken? {
        if(chatToken != null && chatToken?.isValid(tokenInfo.model)==true){
            return chatToken
        }
        // Creates and stores the shared NetRepo on first use, so later calls reuse it.
        var repo = NetRepo.instance
        if (repo == null) {
            repo = NetRepo(true)
            NetRepo.instance = repo
        }
        val rest = repo.fetchChatToken(tokenInfo.tokenReq())
        // A failed fetch returns null and leaves the old cached token unchanged.
        if (rest.isSuccess) {
            chatToken = rest.value!!
            return rest.value
        }
        return null
    }

    suspend fun loadDataByStream(
        dialogTime: Long,
        tokenInfo: MessageReq,
        forbidBad: Boolean,
        callback: StreamCallback
    ) {

        //step 1 get token
        val token = getChatToken(tokenInfo)
        // Failure is followed by onFinish with the same dialogTime, so the caller can close out
        // that dialog turn.
        if (token == null) {
            callback.onFailure("生成失败， 请重试。", "token获取失败")
            callback.onFinish(dialogTime)
            return
        }

        // Only the newest message is checked; an empty message list takes the failure branch.
        val lastRequest=tokenInfo.messages.lastOrNull()
        //step 2 check words
        if (lastRequest == null || StringUtils3.isBlank(lastRequest.content)) {
            callback.onFailure("生成失败， 请重试。", "token获取失败")
            callback.onFinish(dialogTime)
            return
        } else {
            // The blacklist check runs only when forbidBad is true; otherwise any non-blank text
            // is sent.
            if (forbidBad) {
                val words = BlackListManager.checkValidWord(lastRequest.content,true)
                if (!words.isSuccess) {
                    callback.onFailure("发送的内容不宜用于创作。 请避免直接向AI提问或引导其生成违反法律、法规或社会公德的问题。","内容包含敏感词")
                    callback.onFinish(dialogTime)
                    return
                }
            }
        }
        //step3 get data
        val config = ChatConfig(token.token, 3, false, 4)
        val call = ChatRepo.startChat(config, tokenInfo, MessageSeeListener(this, callback))
        // Tracking the call lets canceled() stop this stream later.
        subscriptions.add(call)
    }
}

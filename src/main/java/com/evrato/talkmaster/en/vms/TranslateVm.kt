/*
 * Runs a two-way Chinese/English translation screen. Each request posts the user's text as a
 * question model (type 0), then an answer model (type 1) whose referId points back to that
 * question. The answer moves from state 2 to 0 on success, or is marked failed. Text goes either
 * to TranslationDispatcher or, in AI mode, to a streamed chat request that needs a cached or
 * freshly fetched chat token. Both paths stop early when the blacklist check rejects the text.
 * Chat calls still running are held in pendingRequests, and AudioReading callbacks feed micLevel,
 * micState and results.
 */
package com.evrato.talkmaster.en.vms

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.AIUseType
import com.evrato.talkmaster.en.model.TranslateType
import com.evrato.talkmaster.en.model.scene.AudioReading
import com.evrato.talkmaster.en.model.talk.MessageSeeListener
import com.evrato.talkmaster.en.moudle.BlackListManager
import com.evrato.talkmaster.en.moudle.chat.MessageCell
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.repo.net.ChatCall
import com.evrato.talkmaster.en.repo.net.ChatRepo
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import kotlin.random.Random
import unnamed.AnswerListener
import unnamed.ChatModel
import unnamed.ChatConfig
import unnamed.ChatToken
import unnamed.LanguagePair
import unnamed.LoadStateViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.ScopeOwner
import unnamed.ScopeProvider
import unnamed.TokenCounter
import unnamed.TransModel
import unnamed.TranslationDispatcher
import kotlinx.coroutines.CoroutineScope

class TranslateVm : LoadStateViewModel(), ScopeOwner {

    /**
     * Holds the chat calls started by the AI path and is also exposed as subscriptions. In
     * onCleared each call is cancelled and the set is emptied.
     */
    val pendingRequests = linkedSetOf<ChatCall>()

    /**
     * Carries both questions and answers, and the same TransModel instance is posted again after
     * each change to its state or text.
     */
    val questions = MutableLiveData<TransModel>()
    /**
     * Receives the final text or error from AudioReading, but only while emitResults is true.
     */
    val results = MutableLiveData<Rest<String>>()
    val micLevel = MutableLiveData<Int>()
    val micState = MutableLiveData(TransMicState.idle)

    fun setMicState(state: TransMicState) {
        micState.setValue(state)
    }

    override val scope: CoroutineScope
        get() = ScopeProvider.scope(this)
    override val subscriptions: MutableSet<ChatCall>
        get() = pendingRequests

    override fun onCleared() {
        pendingRequests.forEach { it.cancel() }
        pendingRequests.clear()
        audioReading.release()
    }

    /**
     * When this is false, AudioReading outcomes still move micState to result, but nothing is sent
     * to results.
     */
    var emitResults = true
    var chatToken: ChatToken? = null
    /**
     * Both the error and the result callback end in TransMicState.result, and onVolume forwards
     * the level to micLevel unchanged.
     */
    val audioReading = AudioReading().apply {
        this.onError = {
            if (emitResults) {
                results.setValue(Rest.failWithMessage(msg = it))
            }
            setMicState(TransMicState.result)
        }
        // The second callback argument is ignored.
        this.onResult = { it, _ ->
            setMicState(TransMicState.result)
            if (emitResults) {
                results.setValue(Rest.success(it))
            }
        }
        this.onVolume = {
            micLevel.setValue(it)
        }
    }

    fun translate(content: String, ai: Boolean) {
        // The direction comes from settings: ZH2EN translates Chinese to English, and any other
        // type translates English to Chinese.
        val zh2En = App.settings.getTranslateType() == TranslateType.ZH2EN
        val source = if (zh2En) Language.ZH else Language.EN
        val target = if (zh2En) Language.EN else Language.ZH
        val lang = LanguagePair(source, target)
        // The question is posted before the coroutine starts, so it is shown even when the
        // translation later fails.
        val vc = TransModel(type = 0, info = content, state = 0)
        questions.setValue(vc)

        scope.launch {
            if (!ai) {
                transByDefault(content, lang, vc)
            } else {
                transByAI(content, lang, vc)
            }
        }
    }

    private suspend fun transByAI(
        content: String,
        uc: LanguagePair,
        vc: TransModel,
    ) {
        // Placeholder answer in state 2 refers to the question's id and is posted before the
        // content check.
        val trans = TransModel(type = 1, info = "", state = 2, referId = vc.id, aiMsg = true)
        questions.postValue(trans)

        val valid = BlackListManager.checkValidWord(content, true)
        if (!valid.isSuccess) {
            trans.fail("翻译的内容有敏感内容,无法翻译. 请调整后再试")
            questions.postValue(trans)
            return
        }
        // A model that reports supportsStreaming is replaced by GLM4_AIRX; otherwise the
        // configured model is used as is.
        val data = App.settings.run {
            val useChat = aiModel
            if (useChat.supportsStreaming) ChatModel.GLM4_AIRX else useChat
        }
        // The prompt depends only on the target language: a Chinese target gets the Chinese
        // prompt, and any other target gets the English one.
        val predefined1 = if (uc.target == Language.ZH) {
            "您是一位中文专家。当用户发送中文内容时，请予以优化，使其表达更加流畅且语义明确。若用户发送的是英文，请将其翻译成中文，并确保生成的内容地道且通顺。以下是要处理的内容:\n "
        } else {
            "You are a translator. For any content sent by users, if it's in English, help polish it to make it more native. If it's non-English, automatically translate it into English. Your response must be in full English, and only provide the result without further explanation. The following is the content to be handled: \n"
        }
        // The prompt and the user text are joined into one user message through append, so the
        // list holds a single cell.
        val messageList = mutableListOf(
            MessageCell.ofUser(predefined1).append(
                MessageCell.ofUser(content)
            )
        )

        // Tokens are counted on the full message list before limitMax is applied, and each call
        // gets a random request id.
        val reqValue: MessageReq = MessageReq(
            reqId = Random.nextLong(),
            useType = AIUseType.TRANSLATE,
            messages = messageList,
            tokens = TokenCounter.count(messageList),
            model = data
        ).limitMax()
        // A null token means the token request failed; the answer is then marked failed and no
        // chat is started.
        val token = getChatToken(reqValue)
        if (token == null) {
            trans.fail("请求失败， 请重试")
            questions.postValue(trans)
        } else {
            val answerListener = AnswerListener(this, trans, vc)
            val params = ChatConfig(token.token, 3)
            val listener = MessageSeeListener(this, answerListener)
            // Streamed output reaches the answer model through AnswerListener, and the returned
            // call is tracked so that onCleared can cancel it.
            val resp = ChatRepo.startChat(params, reqValue, listener)
            pendingRequests.add(resp)
        }

    }

    private suspend fun transByDefault(
        content: String,
        uc: LanguagePair,
        vc: TransModel
    ) {
        // This is the same placeholder as in the AI path, but with aiMsg false, and it is sent
        // with setValue.
        val trans = TransModel(type = 1, info = "", state = 2, referId = vc.id, aiMsg = false)
        questions.setValue(trans)
        val valid = BlackListManager.checkValidWord(content, true)
        if (!valid.isSuccess) {
            trans.fail("翻译的内容有敏感内容,无法翻译. 请调整后再试")
            questions.postValue(trans)
            return
        }
        val li = LanguageText(uc.language, content)
        val targetTrans = TranslationDispatcher.translate(li, uc.target)
        // A success that carries no value is turned into a failure, so success.value is never null
        // in the success branch below.
        val success: Rest<String> = if (targetTrans.isSuccess) {
            val value = targetTrans.value
            if (value == null) {
                Rest.failWithMessage(msg = "翻译出错")
            } else {
                Rest.success(value.targetText)
            }
        } else {
            Rest.copyFailure(targetTrans)
        }
        if (success.isSuccess) {
            val r = success.value!!
            // State 0 marks a finished answer, and the translated text replaces the empty
            // placeholder.
            trans.state = 0
            trans.info = r
            questions.setValue(trans)
        } else {
            // On failure the question itself is marked failed and its answer turns to state 1.
            vc.fail(success.msg)
            questions.setValue(vc)
            trans.state = 1
            questions.setValue(trans)
        }
    }

    /**
     * The cached token is returned only when isValid(req.model) is true. Otherwise a new one is
     * requested and cached. A failed request returns null and keeps the old cache.
     */
    suspend fun getChatToken(req: MessageReq): ChatToken? {
        val current = this.chatToken
        if (current != null) {
            if (current.isValid(req.model)) {
                return current
            }
        }
        val netRepo = NetRepo.getInstance()
        val response = netRepo.requestChatToken(req.tokenReq())
        if (response.isSuccess) {
            this.chatToken = response.value!!
            return response.value!!
        } else {
            return null
        }
    }

    /**
     * Idle is the initial value, and every AudioReading outcome sets result.
     */
    enum class TransMicState {
        idle,
        listen,
        result,
    }
}

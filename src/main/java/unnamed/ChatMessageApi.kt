package unnamed

import com.evrato.talkmaster.en.moudle.chat.MessageReq
import okhttp3.u5db

interface ChatMessageApi {
    /**
     * Sends messageRequest for chatId and returns the u5db result.
     */
    fun postMessage(chatId:ChatModel,messageRequest: MessageReq):u5db

}

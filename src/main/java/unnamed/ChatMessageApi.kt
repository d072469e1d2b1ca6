package unnamed

import com.evrato.talkmaster.en.moudle.chat.MessageReq
import okhttp3.RequestBody

interface ChatMessageApi {
    /**
     * Builds the request body that sends messageRequest to the chatId model.
     */
    fun postMessage(chatId:ChatModel,messageRequest: MessageReq):RequestBody

}

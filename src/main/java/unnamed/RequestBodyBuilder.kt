/*
 * Builds the HTTP body for posting chat messages: it filters and merges the request's message
 * history by role, then packs it with the model name, temperature, stream flag, a random request
 * id and a user id into a map turned into a RequestBody.
 */
package unnamed

import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.moudle.chat.MessageCell
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import okhttp3.RequestBody
import java.util.UUID

object RequestBodyBuilder : ChatMessageApi {
    override fun postMessage(model: ChatModel, req: MessageReq): RequestBody {
        val messages = mutableListOf<MessageCell>()

        var isSystemMsg = false
        var preRole : String? = null
        // Example: system, user, user, assistant, assistant, user, assistant keeps system, the
        // first user with the second appended, the first assistant, user and the last assistant,
        // which the trailing check then drops.
        req.messages.forEach { item ->
            // 跳过不紧跟在user之后的assistant消息
            if (preRole == "user" || item.role != "assistant") {
                if (item.role == "system") {
                    if (isSystemMsg) {
                        // 再次出现系统消息时，丢弃之前的消息
                        messages.clear()
                        preRole =null
                    } else {
                        isSystemMsg = true
                    }
                }

                // Compares with the last kept role, so consecutive same-role messages collapse
                // into one cell.
                if (item.role == preRole) {
                    messages.lastOrNull()?.append(item)
                } else {
                    messages.add(item)
                }
                preRole = item.role
            }
        }

        // 最后一条不能是assistant
        if (messages.isNotEmpty() && messages.last().role == "assistant") {
            messages.removeLastOrNull()
        }

        val params = arrayOf(
            "model" to model.modelName,
            "messages" to messages,
            "temperature" to req.temperature,
            "stream" to  req.stream,
            "request_id" to UUID.randomUUID().toString().replace("-", ""),
            "user_id" to "tm_${UserManager.userInfo?.id ?: 0L}"
        )

        return mapOf(*params).toRequestBody()
    }
}

/*
 * Wraps one chat list item as a type tag plus a payload, with an optional id and a request id. The
 * companion builds items from stored message records or directly: loading text, a node list
 * snapshot, or a response carrying content and translation flags.
 */
package unnamed

import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.ChatDataType

class ChatData<T>(val type: ChatDataType, val payload: T, var id: String? = null, var reqId: Long = 0) {

    override fun equals(other: Any?): Boolean {
        if (other !is ChatData<*>) {
            return false
        }
        // Only type and id count, and payload and reqId are ignored; items whose id is null never
        // compare equal, not even an item compared with itself.
        return type == other.type && id == other.id && id != null
    }

    companion object{
        /** Talker's names: a record, a loading placeholder, the pieces being spoken, a plain reply. */
        @JvmStatic
        fun from(msg: MessageRecord): ChatData<*> = fromRecord(msg)

        @JvmStatic
        fun loading(text: String): ChatData<String> = ChatData(ChatDataType.RESP_LOADING, text)

        @JvmStatic
        fun nodeList(snapshot: BufferSnapshot): ChatData<BufferSnapshot> =
            ChatData(ChatDataType.NODE_LIST, snapshot, null, snapshot.reqId)

        /**
         * A bare response has no translation info, no id, reqId 0, translation display off and
         * hidden set to true.
         */
        @JvmStatic
        fun resp(text: String): ChatData<ConfigEntry> = response(text, null, null, 0, false, true)

        @JvmStatic
        fun response(
            content: String,
            transInfo: String?,
            id: String?,
            reqId: Long, showTrans: Boolean,
            hidden: Boolean
        ): ChatData<ConfigEntry> {
            return ChatData(
                ChatDataType.RESP,
                ConfigEntry(content, transInfo, showTrans, hidden),
                id,
                reqId
            )
        }

        @JvmStatic
        fun fromRecord(msg: MessageRecord): ChatData<*> {
            // 1: sent message, 2: response, anything else is shown as a tip
            return when (msg.from) {
                1 ->
                    ChatData(
                        ChatDataType.SEND, msg.content,
                        msg.id, 0
                    )
                2 ->
                    response(
                        msg.content, msg.transInfo, msg.id, msg.reqId,
                        msg.showTrans, !msg.isError
                    )

                else -> ChatData(ChatDataType.TIPS, msg, msg.id, msg.reqId)
            }
        }
    }
}

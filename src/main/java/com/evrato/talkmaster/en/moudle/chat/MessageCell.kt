/*
 * Holds one chat message as a role and its text, with helpers that edit the text in place and
 * return the same cell for chaining. Companion factories build user or assistant cells, and
 * fromRecord maps a stored record's sender code to a role.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep
import com.evrato.talkmaster.en.db.entity.MessageRecord

@Keep
class MessageCell(
    var content: String,
    var role: String,
    @Transient
    var time: Long = System.currentTimeMillis()
) {

    /**
     * 在头部位置注入消息内容
     */
    fun preInsert(content: String): MessageCell {
        // Nothing is placed between the two parts, so content "B" with prefix "A" becomes "AB".
        this.content = content + this.content
        return this
    }

    /**
     * 换行后追加内容
     */
    fun append(content: String): MessageCell {
        this.content = "${this.content}\n$content"
        return this
    }

    fun append(cell: MessageCell): MessageCell {
        content = "$content\n${cell.content}"
        return this
    }

    fun isUser(): Boolean {
        return role == ROLE_USER
    }

    companion object{
        const val ROLE_ASSISTANT = "assistant"
        const val ROLE_USER = "user"
        const val ROLE_SYSTEM = "system"

        fun ofUser(content: String): MessageCell {
            return MessageCell(content, ROLE_USER)
        }

        fun ofAssistant(content: String): MessageCell {
            return MessageCell(content, ROLE_ASSISTANT)
        }

        /**
         * 从历史消息中加载数据
         * @param isIndex 为 true 时互换用户与助手的角色
         */
        fun fromRecord(record: MessageRecord, isIndex: Boolean): MessageCell?{
            // From 1 yields user and 2 yields assistant, swapped when isIndex is true. Any other
            // code gives null, so callers must skip it.
            return when(record.from){
                1 -> if(isIndex) ofAssistant(record.content) else ofUser(record.content)
                2 -> if(isIndex) ofUser(record.content) else ofAssistant(record.content)
                else -> null
            }

        }

    }

    override fun toString(): String {
        return "role=$role, content=$content"
    }
}

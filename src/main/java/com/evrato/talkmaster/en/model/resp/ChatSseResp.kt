/*
 * One server-sent chat chunk. getContent joins the delta content of all choices in order and skips
 * null content. isSensitive is true if any choice ended as sensitive.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class ChatSseResp(val id: String,
                  val created: Long,
                  val model: String,
                  val choices: List<ChatSSEChoice>) {

    fun getContent(): String {
        return choices.mapNotNull { it.delta.content }.joinToString("")
    }

    /**
     * 是否匹配到敏感词
     */
    fun isSensitive(): Boolean {
        return choices.any { it.isSensitive() }
    }
}

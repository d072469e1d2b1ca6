/*
 * One choice in a streamed chat chunk; isSensitive is true only when finish_reason is exactly
 * "sensitive".
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class ChatSSEChoice(
    val index: Int,
    val finish_reason: String?,
    val delta: ChatSSEDelta
) {
    // 命中敏感词
    fun isSensitive(): Boolean {
        return finish_reason == "sensitive"
    }
}

/*
 * Role and text of a reply message; ChatResp returns content as its result.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep

@Keep
class TransPromptMessage(
    val role: String,
    val content: String
) {
}

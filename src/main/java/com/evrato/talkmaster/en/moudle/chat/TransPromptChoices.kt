/*
 * One reply choice holding a single message; ChatResp reads only the first.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep

@Keep
class TransPromptChoices(
    val message: TransPromptMessage
) {
}

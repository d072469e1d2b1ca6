/*
 * Carries a single model name string as a request payload.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep

@Keep
class TokenReq(
    val model: String
) {
}

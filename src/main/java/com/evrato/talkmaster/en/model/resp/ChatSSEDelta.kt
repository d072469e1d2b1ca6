/*
 * Incremental text for one streamed choice; content may be null.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class ChatSSEDelta(
    val content: String?
)

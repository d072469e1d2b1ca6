package com.evrato.talkmaster.en.model.talk

import androidx.annotation.Keep

/**
 * 及语音
 *
 */
@Keep
class VoiceInfo(
    val id: Long,
    val type: Int,
    val name: String,
    val value: String
)

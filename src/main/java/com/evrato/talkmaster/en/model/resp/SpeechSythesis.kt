/*
 * Describes a speech synthesis request. If no speed is given, it takes AsrManager.asrSpeed at the
 * moment the instance is created.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import com.evrato.talkmaster.en.manager.AsrManager

@Keep
data class SpeechSythesis(
    val appid: String,
    val reqid: String = "",
    val text: String,
    val format: String = "mp3",
    val voice_type: String,
    val speed: Float = AsrManager.asrSpeed,
    val volume: Float = 1.0f
)

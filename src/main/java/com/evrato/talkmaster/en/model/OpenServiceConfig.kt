/*
 * Groups the text-to-speech and speech recognition service configurations.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class OpenServiceConfig(
    val tts: TtsConfig,
    val asr: AsrConfig
)

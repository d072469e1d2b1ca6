/*
 * Audio payload for oral rating, defaulting to raw WAV at 16000 Hz.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class OralRatingAudio(
    val format: String = "wav",
    val codec: String = "raw",
    val rate: Int = 16000,
    val data: String
)

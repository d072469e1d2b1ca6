/*
 * App credentials for oral rating, with cluster defaulting to a fixed value.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class OralRatingApp(
    val appid: String,
    val token: String,
    val cluster: String = "volc_en_k12"
)

/*
 * Describes one sentence scoring request; only ref_text must be given, and every other field has a
 * default.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

import com.brivaza.base.utils.Time

@Keep
class OralRatingRequest(
    val reqid: String = Time.now().toString(),
    val sequence: Int = -1,
    val core_type: String = "en.sent.score",
    val ref_text: String,
    val response_mode: String = "once",
    val difficulty: Int = 2
)

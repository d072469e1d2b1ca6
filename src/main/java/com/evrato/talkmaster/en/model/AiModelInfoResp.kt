/*
 * Raw model entry from a response, with display fields, model_value, a version range and a
 * priority.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
class AiModelInfoResp(
    val display: String,
    val model: String,
    val model_value: String?,
    val desc: String,
    val max_version: Int,
    val min_version: Int,
    val priority: Int,
)

/*
 * Response body carrying a single model value string for model configuration.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
class AiModelConfigResp(
    val model_value: String,
)

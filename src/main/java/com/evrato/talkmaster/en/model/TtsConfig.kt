/*
 * Groups the app id, token and resource id used to set up speech synthesis.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class TtsConfig(val appId: String, val token: String, val resourceId: String)

/*
 * Speech recognition settings, holding only the app identifier for that service.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class AsrConfig(
    val appId: String
)

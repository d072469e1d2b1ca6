/*
 * Like WriterGroup, but its modules are plain strings and the list may be null.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
class WriterGroupAsset(
    val title: String,
    val modules: List<String>?
)

/*
 * A named group of writer models, with its list of modules.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
class WriterGroup(
    val title: String,
    val modules: List<WriterModel>
)

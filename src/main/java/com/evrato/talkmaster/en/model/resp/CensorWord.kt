/*
 * One matched sensitive word, with its keyword and its category.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class CensorWord(
    val keyword: String,
    val category: String
)

/*
 * Result of a word check; isValid is true only when word_list is empty, whatever the code says.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class CheckWordResp(
    val code: Int,
    val msg: String,
    val return_str: String,
    val word_list: List<CensorWord>
) {
    fun isValid():Boolean {
        return word_list.isEmpty()
    }
}

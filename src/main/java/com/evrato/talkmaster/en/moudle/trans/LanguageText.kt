/*
 * Pairs text with its language; toString prints the Chinese name, a colon, then the text.
 */
package com.evrato.talkmaster.en.moudle.trans

import androidx.annotation.Keep

@Keep
open class LanguageText(
    val language: Language,
    var text: String
) {

    override fun toString(): String {
        return "${language.chName}:$text"
    }
}

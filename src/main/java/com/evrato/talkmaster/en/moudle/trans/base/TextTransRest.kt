/*
 * Holds one translation result as a source text and a target text, each tagged with its language,
 * plus the kind of translation.
 */
package com.evrato.talkmaster.en.moudle.trans.base

import com.drarorix.base.trans.base.TransType
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import unnamed.LanguagePair

/**
 * Kept from code shrinking so the class and its members stay reachable by name.
 */
@androidx.annotation.Keep
open class TextTransRest @JvmOverloads constructor(
                  var src : LanguageText,
                  var target : LanguageText ,
                  val transType : TransType = TransType.TEXT
) {

    fun getSrctext(): String = src.text
    val targetText: String get() = target.text
    /**
     * A new pair is built from the two texts' languages on each read.
     */
    val transLanguage
        get() = LanguagePair(src.language, target.language)

}

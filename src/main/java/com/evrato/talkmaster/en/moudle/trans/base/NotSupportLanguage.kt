/*
 * Exception for an engine that cannot translate a language pair, with a Chinese message naming the
 * engine and both languages.
 */
package com.evrato.talkmaster.en.moudle.trans.base

import com.evrato.talkmaster.en.moudle.trans.Language
import unnamed.LanguagePair

class NotSupportLanguage(l: unnamed.LanguagePair, engine: String) : java.lang.Exception("${engine}暂时不支持${l.language.chName} 与 ${l.target.chName}" + " 互译") {
    /**
     * A single language is paired with Language.ZH.
     */
    constructor(l: Language, engine: String):
            this(unnamed.LanguagePair(l, Language.ZH), engine)
}

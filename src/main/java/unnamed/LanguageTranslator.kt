/*
 * Contract for a text translator: callers check language or pair support, then suspend on
 * translateText for a Rest-wrapped result in the target language.
 */
package unnamed

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.moudle.trans.base.TextTransRest

interface LanguageTranslator {
    /**
     * 是否支持翻译的语言
     */
    fun supportsLanguage(language: Language): Boolean

    /**
     * 是否支持翻译的语言对
     */
    fun supportsLanguagePair(language: LanguagePair): Boolean {
        // A pair counts as supported only when both sides are; the source check runs first and
        // short-circuits.
        return supportsLanguage(language.language) && supportsLanguage(language.target)
    }

    /**
     * @param target 目标语言
     */
    suspend fun translateText(text: LanguageText, target: Language): Rest<TextTransRest>
}

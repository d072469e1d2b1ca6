/*
 * Adapts the Tencent Cloud TMT service to the app's LanguageTranslator interface. translateText
 * maps both languages to codes through LanguageNames and serialises the request fields to a JSON
 * string. It hands that string to FanyijunService on the default dispatcher and wraps either the
 * translated text or the thrown exception in a Rest result. The companion exposes one lazily
 * created translator.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.fanyijun

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.moudle.trans.base.TextTransRest
import unnamed.CoroutineDispatchers
import unnamed.LanguageNames
import unnamed.LanguagePair
import unnamed.LanguageTranslator
import kotlinx.coroutines.withContext as launch
import unnamed.Md5Utils

class FanyijunTranslater : LanguageTranslator {

    override fun supportsLanguagePair(pair: LanguagePair): Boolean =
        super.supportsLanguagePair(pair)

    override fun supportsLanguage(language: Language): Boolean =
        LanguageNames.supportedLanguages?.contains(language) == true

    override suspend fun translateText(text: LanguageText, language: Language): Rest<TextTransRest> {
        val p = hashMapOf(
            "SourceText" to text.text,
            "Source" to getLanguageCode(text.language),
            "Target" to getLanguageCode(language),
            "ProjectId" to 0
        ).md5Sign()

        return launch(CoroutineDispatchers.defaultDispatcher) {
            try {
                val transRest = FanyijunService.textTranslate(p)
                Rest.success(
                    TextTransRest(
                        text, LanguageText(language, transRest.targetText)
                    )
                )
            } catch (e: Exception) {
                // A parse failure, a network failure or a service error all become a failed Rest
                // instead of propagating to the caller.
                Rest.failWithMessage(e)
            }
        }
    }

    /**
     * Any language without an entry in LanguageNames.languageNames is sent as "auto".
     */
    fun getLanguageCode(l: Language) = LanguageNames.languageNames[l] ?: "auto"

    /** The request map as the JSON body the SDK request is read from. */
    private fun Map<String, Any>.md5Sign(): String = Md5Utils.toJson(this)

    companion object {
        val instance: FanyijunTranslater? = null

        val translater = lazy { FanyijunTranslater() }
    }
}

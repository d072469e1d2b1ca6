/*
 * Translates text through the Baidu HTTP API. It builds a random salt and an MD5 sign from the app
 * id, text, salt and a key taken from VConfig. It sends them with BaiduTransService and turns the
 * BaiduResp into a Rest. A missing result becomes a failure, other exceptions become an error
 * Rest, and cancellation propagates.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.baidu

import android.content.Context
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.moudle.trans.base.TextTransRest
import com.evrato.talkmaster.en.moudle.video.VConfig
import java.util.Random
import java.util.concurrent.CancellationException
import unnamed.LanguageCodes2
import unnamed.LanguageTranslator
import com.brivaza.base.utils.md5
import unnamed.xorWithKey

class BaiduEngine : LanguageTranslator {
    companion object {
        /**
         * One shared instance, created on first use.
         */
        val translater by lazy {
            BaiduEngine()
        }
    }

    /**
     * Returns false when LanguageCodes2 has no supported language set.
     */
    override fun supportsLanguage(language: Language): Boolean =  LanguageCodes2.supportedLanguages?.contains(language) ?: false


    override suspend fun translateText(text: LanguageText, language: Language): Rest<TextTransRest> {
        // nextInt gives 0 to 9999999, so the sum runs from 10000000 to 19999999, always eight
        // digits.
        val random = Math.abs(Random().nextInt(10000000) + 10000000).toString()

        // the app id is kept encoded
        val app = "Pz0/PT07PDs9PT05NDs1OTo=".xorWithKey(13)

        val context: Context = App.getContext()
        // Called before getBDK reads the key from the same context.
        VConfig.verify(context)
        val bdk = VConfig.getBDK(context).xorWithKey(13)
        // The sign covers app id, text, salt and key in that order; a change in order or in any
        // part changes the MD5.
        val key = "${app}${text.text}${random}${bdk}"
        val sign = key.md5()

        val call = BaiduTransService.service.translate(
            text.text,
            toBaiduCode(text.language),
            toBaiduCode(language),
            random,
            sign,
            0,
            0,
            app
        )
        // Cancellation is rethrown so the cancelled coroutine stops. Other failures are returned
        // as an error Rest.
        return try {
            val resp = call.await()
            // A null result covers a failed error code, missing entries, or an empty entry list.
            if (resp.getResult() == null) {
                Rest.failure(msg = "翻译失败")
            } else {
                Rest.findSuccess(TextTransRest(text, LanguageText(language, resp.getResult()!!)))
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            Rest.error(e, "失败", e.message ?: "")
        }
    }

    /**
     * A language with no mapped code is sent as "auto".
     */
    fun toBaiduCode(l : Language) =  LanguageCodes2.languageCodes.get(l)?: "auto"



}

/*
 * Translates text into a target language by handing it to the first engine whose translater
 * supports the source–target pair. The engines to try come from the server config when it names
 * any, and otherwise every engine is tried. When the source and target languages are the same, no
 * engine is used.
 */
package unnamed

import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.GsonUtils
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.LanguageText
import com.evrato.talkmaster.en.moudle.trans.base.NotSupportLanguage
import com.evrato.talkmaster.en.moudle.trans.base.TextTransRest
import com.evrato.talkmaster.en.moudle.trans.transengines.Engine
import com.google.gson.reflect.TypeToken

object TranslationDispatcher{
    /**
     * The logger is built on first use, not when the object loads.
     */
    val transorLazy = lazy { Logger4.create("Transor", false) }

    suspend fun translate (text : LanguageText, targetLang : Language, engine : Engine? = null): Rest<TextTransRest> {
        if (text.language != targetLang) {
            val pair = LanguagePair(text.language, targetLang)
            // engines named by the server config; every engine is tried when the list is absent or empty
            val serverEngines = (AppConfig.commonConfig?.get("translators")
                ?.let {
                    // A non-list config value is turned into JSON with Md5Utils.toJson and parsed
                    // back as a string list, and names that match no Engine are then dropped.
                    if (it is List<*>){
                        it
                    }else{
                        Md5Utils.toJson(it).fromJson<List<String>>()
                    }
                } as List<String>?)?.mapNotNull { name -> Engine.values().firstOrNull { it.name == name } }
                .also {
                    transorLazy.value.info("server config=$it")
                }
            // Order matters: the first engine in list order that supports the pair wins, even when
            // later engines also support it.
            val xd = (if (serverEngines.isNullOrEmpty()) Engine.values().toList() else serverEngines)
                .firstOrNull{ it.translater.supportsLanguagePair(pair) }
                ?.translater
                .apply {
                    println("使用引擎：$this,$pair")
                }
            // When no engine supports the pair, the call fails with NotSupportLanguage and no
            // translation is attempted.
            return if (xd == null) Rest.failWithCode(NotSupportLanguage(pair, "")) else xd.translateText(text, targetLang)
        }

        // When the languages match, the call succeeds and returns the input text unchanged under
        // the target language.
        return Rest.success(TextTransRest(text, LanguageText(targetLang, text.text)))
    }
}

/**
 * The anonymous TypeToken subclass keeps the reified generic type, so Gson can parse lists such as
 * List<String>.
 */
private inline fun <reified T> String.fromJson(): T? = GsonUtils.fromJson(this, object : TypeToken<T>() {}.type)

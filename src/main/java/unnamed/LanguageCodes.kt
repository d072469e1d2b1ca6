/*
 * Holds a private table that maps each supported Language to the code string used for it, plus a
 * set of the same seventeen languages. Most entries are fixed strings; AUTO, ZH and UK use the
 * enum's own lname.
 */
package unnamed

import com.evrato.talkmaster.en.moudle.trans.Language

import java.util.HashMap

object LanguageCodes {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * textual order; moved below, the map would still be null when init runs.
     */
    private val langCodeMap: MutableMap<Language, String?> = HashMap()

    init {
        langCodeMap[Language.AUTO] = Language.AUTO.lname
        langCodeMap[Language.ZH] = Language.ZH.lname
        langCodeMap[Language.EN] = "en"
        // Japanese and Korean map to jp and kr, not the ISO codes ja and ko.
        langCodeMap[Language.JA] = "jp"
        langCodeMap[Language.KO] = "kr"
        langCodeMap[Language.FR] = "fr"
        langCodeMap[Language.ES] = "es"
        langCodeMap[Language.IT] = "it"
        langCodeMap[Language.DE] = "de"
        langCodeMap[Language.TR] = "tr"
        langCodeMap[Language.RU] = "ru"
        langCodeMap[Language.PT] = "pt"
        langCodeMap[Language.VI] = "vi"
        langCodeMap[Language.ID] = "id"
        langCodeMap[Language.TH] = "th"
        langCodeMap[Language.MS] = "ms"
        langCodeMap[Language.UK] = Language.UK.lname
    }

    private val langs: Set<Language> = hashSetOf(
        Language.AUTO, Language.ZH, Language.EN, Language.JA, Language.KO, Language.FR,
        Language.ES, Language.IT, Language.DE, Language.TR, Language.RU, Language.PT,
        Language.VI, Language.ID, Language.TH, Language.MS, Language.UK
    )


}

/*
 * Builds a set of supported languages and a code string for each, once, in the object's
 * initializer. Each of the 16 members of supportedLanguages has a matching key in languageCodes.
 */
package unnamed

import com.evrato.talkmaster.en.moudle.trans.Language
import com.evrato.talkmaster.en.moudle.trans.Language.*

import java.util.HashMap
import java.util.HashSet

object LanguageCodes2 {
    /**
     * Keyed by the Language enum; a lookup for a language outside the 16 keys returns null.
     */
    val languageCodes: HashMap<Language?, String?>

    val supportedLanguages: HashSet<Language?>

    /**
     * Both properties are vals without initializers, so they must be assigned here; the set is
     * filled before the map.
     */
    init {
        supportedLanguages = HashSet<Language?>()

        supportedLanguages.add(AUTO)
        supportedLanguages.add(ZH)
        supportedLanguages.add(ZH_FT)
        supportedLanguages.add(EN)
        supportedLanguages.add(JA)
        supportedLanguages.add(KO)
        supportedLanguages.add(FR)
        supportedLanguages.add(ES)
        supportedLanguages.add(IT)
        supportedLanguages.add(DE)
        supportedLanguages.add(RU)
        supportedLanguages.add(PT)
        supportedLanguages.add(VI)
        supportedLanguages.add(TH)
        supportedLanguages.add(AR)
        supportedLanguages.add(UK)
        languageCodes = HashMap<Language?, String?>()


        languageCodes[AUTO] = "auto"
        languageCodes[ZH] = "zh"
        languageCodes[ZH_FT] = "wyw"
        languageCodes[EN] = "en"
        // A code is not always the enum name in lower case: JA maps to "jp" and KO maps to "kor".
        languageCodes[JA] = "jp"
        languageCodes[KO] = "kor"
        languageCodes[FR] = "fra"
        languageCodes[ES] = "spa"
        languageCodes[IT] = "it"
        languageCodes[DE] = "de"
        languageCodes[RU] = "ru"
        languageCodes[PT] = "pt"
        languageCodes[VI] = "vie"
        languageCodes[TH] = "th"
        languageCodes[AR] = "ara"
        languageCodes[UK] = "ukr"

        val supportedLanguages2: HashSet<Language?> = HashSet<Language?>()

        supportedLanguages2.add(ZH)
        supportedLanguages2.add(EN)
        supportedLanguages2.add(JA)
        supportedLanguages2.add(KO)
        supportedLanguages2.add(PT)
        supportedLanguages2.add(FR)
        supportedLanguages2.add(DE)
        supportedLanguages2.add(IT)
        supportedLanguages2.add(ES)
        supportedLanguages2.add(RU)
    }
}

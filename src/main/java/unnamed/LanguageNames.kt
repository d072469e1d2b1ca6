/*
 * Lists nineteen Language entries in two forms: a map from each entry to its lname, and a set of
 * the same entries.
 */
package unnamed

import com.evrato.talkmaster.en.moudle.trans.Language.*

object LanguageNames {

    // Both collections name the same entries, so a new language needs adding to each.
    @JvmField
    val languageNames = hashMapOf(
        AUTO to AUTO.lname,
        ZH to ZH.lname,
        ZH_FT to ZH_FT.lname,
        EN to EN.lname,
        JA to JA.lname,
        KO to KO.lname,
        FR to FR.lname,
        ES to ES.lname,
        IT to IT.lname,
        DE to DE.lname,
        TR to TR.lname,
        RU to RU.lname,
        PT to PT.lname,
        VI to VI.lname,
        ID to ID.lname,
        TH to TH.lname,
        MS to MS.lname,
        AR to AR.lname,
        HI to HI.lname,
    )

    @JvmField
    val supportedLanguages = hashSetOf(
        AUTO, ZH, ZH_FT, EN, JA, KO, FR, ES, IT, DE, TR, RU, PT, VI, ID, TH, MS, AR, HI,
    )

}

/*
 * Lists supported languages, each pairing a code string such as "en" or "zh-TW" with a Chinese
 * display name; AUTO carries the code "auto".
 */
package com.evrato.talkmaster.en.moudle.trans

/**
 * 语言类型
 */
enum class Language(
    val lname: String,
    val chName: String
) {
    AUTO("auto","自动识别"),
    ZH("zh","简体中文"),
    ZH_FT("zh-TW","：繁体中文"),
    EN("en","英语"),
    JA("ja","日语"),
    KO("ko","韩语"),
    FR("fr","法语"),
    ES("es","西班牙语"),
    IT("it","意大利语"),
    DE("de","德语"),
    TR("tr","土耳其语"),
    RU("ru","俄语"),
    PT("pt","葡萄牙语"),
    VI("vi","越南语"),
    ID("id","印尼语"),
    TH("th","泰语"),
    MS("ms","马来西亚语"),
    AR("ar","阿拉伯语"),
    HI("hi","印地语"),
    UK("uk","乌克兰语"),
    ;

    companion object{
    }

}

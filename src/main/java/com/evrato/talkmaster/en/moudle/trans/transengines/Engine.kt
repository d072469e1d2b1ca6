/*
 * Lists the two translation engines, each with a Chinese display name and the translator it hands
 * out when its translater property is read.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines

import com.evrato.talkmaster.en.moudle.trans.transengines.baidu.BaiduEngine
import com.evrato.talkmaster.en.moudle.trans.transengines.fanyijun.FanyijunTranslater
import unnamed.LanguageTranslator

enum class Engine(val engineName : String) {
    /**
     * Reads FanyijunTranslater.translater.value on each access rather than storing the translator.
     */
    TENCENT("腾讯翻译"){
        override val translater: LanguageTranslator
            get() = FanyijunTranslater.translater.value
    },
    BAIDU("百度翻译"){
        override val translater: LanguageTranslator
            get() = BaiduEngine.translater
    };

    /**
     * Each constant overrides this.
     */
    abstract val translater : LanguageTranslator

    companion object
}

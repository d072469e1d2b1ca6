/*
 * Lists the two translation engines, each giving its display label through its own engineName
 * getter.
 */
package com.evrato.talkmaster.en.ui.dialog

enum class TranslateEngine {

    ENGINE_DEFAULT {
        override val engineName: String
            get() = "默认引擎"
    },
    ENGINE_AI {
        override val engineName: String
            get() = "AI智能翻译"
    },
    ;

    abstract val engineName: String
}

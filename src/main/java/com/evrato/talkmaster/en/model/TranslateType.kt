/*
 * Names the two translation directions, English to Chinese and Chinese to English.
 */
package com.evrato.talkmaster.en.model

enum class TranslateType {
    EN2ZH,
    ZH2EN
}

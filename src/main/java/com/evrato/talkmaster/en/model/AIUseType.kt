/*
 * Names the three AI use kinds, each carrying a lowercase string value.
 */
package com.evrato.talkmaster.en.model

enum class AIUseType(val value: String) {
    CHAT("chat"),
    WRITER("writer"),
    TRANSLATE("translate");
}

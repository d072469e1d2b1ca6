/*
 * Holds the asr type and speed, read lazily from the asr_config preference store.
 */
package com.evrato.talkmaster.en.manager

import com.evrato.talkmaster.en.App
import unnamed.SpStore

object AsrManager {

    val sp: SpStore by lazy {
        SpStore("asr_config", App.AppHolder.context)
    }

    /**
     * Assignments persist to the store.
     */
    var asrType = sp["asr_type", "zh_cn"]
        set(value) {
            field = value
            sp.set("asr_type", value)
        }

    var asrSpeed = sp["asr_speed", 0.85F]
}

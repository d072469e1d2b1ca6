/*
 * Simulates speaking without audio: talk launches an IO coroutine that checks the message's config
 * once a second and calls finishSpeaking when running turns false or the config is null.
 */
package com.evrato.talkmaster.en.model.talk.mock

import com.evrato.talkmaster.en.model.talk.TalkerStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StateHolder
import unnamed.BaseTalker
import kotlinx.coroutines.Dispatchers

class MockSpeaker : BaseTalker(talkGuarded = false) {

    /**
     * Any two MockSpeaker instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MockSpeaker
    }

    override fun stopSpeak(status: TalkerStatus) {
        finishSpeaking()
    }

    override fun talk(msg: StateHolder?): Boolean {
        if (!running) return false
        val currentScope = scope
        if (currentScope == null) {
            finishSpeaking()
        } else currentScope.launch {
            withContext(Dispatchers.IO) {
                var begin = false
                while (running) {
                    val config = msg?.getConfig()
                    if (config == null) break
                    // onFirstPlay fires once per talk call, before the first one-second wait.
                    if (!begin) {
                        begin = true
                        onFirstPlay()
                    }
                    delay(1_000)
                }
                // If the config is null on the first pass, this runs without onFirstPlay ever
                // being called.
                finishSpeaking()
            }
        }
        return true
    }

    override fun close() {
    }
}

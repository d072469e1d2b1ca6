/*
 * Runs a suspending block on each ChannelBuffer one at a time, in list order. forEachActor is
 * another name for the same call.
 */
package com.evrato.talkmaster.en.model.talk

import unnamed.ChannelBuffer

suspend fun List<ChannelBuffer<*>>.callSuspend(block: suspend (ChannelBuffer<*>) -> Unit) {
    for (it in this) {
        // Each block finishes before the next one starts, and an exception stops the loop.
        block(it)
    }
}

/** Talker's name for callSuspend. */
suspend fun List<ChannelBuffer<*>>.forEachActor(block: suspend (ChannelBuffer<*>) -> Unit) = callSuspend(block)

/*
 * Holds one streamed piece: result text plus a code classified as chunk, fail, end or sensitive.
 */
package com.evrato.talkmaster.en.repo.net

import androidx.annotation.Keep

@Keep
data class SseChunk(
    val result: String,
    val code: Int
) {
    override fun toString(): String = "code=$code, result=$result"

    companion object {
        const val CODE_CHUNK = 0
        const val CODE_FAIL = 1
        const val CODE_END = 2
        const val CODE_SENSITIVE = 3
    }
}

/*
 * Yields a reply's text: the first choice's content, otherwise an empty string.
 */
package com.evrato.talkmaster.en.repo.net

import androidx.annotation.Keep

@Keep
class ZpResp(
    val choices: List<ZpChoice>
) {
    val content: String
        get() = choices.firstOrNull()?.getContent() ?: ""
}

/*
 * Holds an immutable role and content pair, exposed through explicit getters.
 */
package com.evrato.talkmaster.en.repo.net

import androidx.annotation.Keep

@Keep
class ZpChoice constructor(private val role: String, private val content: String) {
    fun getRole() = role
    fun getContent() = content
}

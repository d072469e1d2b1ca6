/*
 * Describes one talker as a Person with an id, voice, roles and four animation names, of which
 * only the thinking one may be null.
 */
package com.evrato.talkmaster.en.model.talk

import androidx.annotation.Keep
import unnamed.AnimationSet
import unnamed.RoleInfo

/**
 * 及外貌
 *
 */
@Keep
class TalkerAppearance(
    val id: Long,
    val professional: String,
    val avatar: String,
    val profile: String,
    val voice: VoiceInfo,
    val roleList: List<RoleInfo>,
    name: String,
    age: Int,
    male: Boolean,
    val animationIdle: String,
    val animationWelcome: String,
    val animationTalking: String,
    val animationThinking: String?,
) : Person(name, age, male) {
    /**
     * A new AnimationSet is built from the four names on every read; nothing is cached.
     */
    val animation: AnimationSet
        get() {
            return AnimationSet(
                animationIdle,
                animationWelcome,
                animationTalking,
                animationThinking,
            )
        }
}

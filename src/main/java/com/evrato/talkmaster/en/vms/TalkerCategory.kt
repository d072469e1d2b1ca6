/*
 * Sorts talker appearances into labelled categories, with each constant supplying its own
 * isCategory test. Those aged 16 or more split by gender, where false counts as female, and
 * younger ones go to CHILD. RECOMMEND matches two fixed names, so an appearance can fit it and
 * another category at once.
 */
package com.evrato.talkmaster.en.vms

import com.evrato.talkmaster.en.model.talk.TalkerAppearance

enum class TalkerCategory(val displayName: String) {
    RECOMMEND("推荐") {
        override fun isCategory(appearance: TalkerAppearance): Boolean {
            return appearance.name == "Alice" || appearance.name == "Lily"
        }
    },
    FEMALE("女性") {
        override fun isCategory(appearance: TalkerAppearance): Boolean {
            return appearance.age >= CHILD_AGE && !appearance.gender
        }
    },
    MALE("男性") {
        override fun isCategory(appearance: TalkerAppearance): Boolean {
            return appearance.age >= CHILD_AGE && appearance.gender
        }
    },
    CHILD("儿童") {
        override fun isCategory(appearance: TalkerAppearance): Boolean {
            // Age 15 lands here, while age 16 moves to FEMALE or MALE.
            return appearance.age < CHILD_AGE
        }
    };

    abstract fun isCategory(appearance: TalkerAppearance): Boolean

    companion object {
        private const val CHILD_AGE = 16
    }
}

/*
 * Holds the rating user id, which defaults to Time.now() as text for each instance.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

import com.brivaza.base.utils.Time

@Keep
data class OralRatingUser(
    val uid: String = Time.now().toString()
)

/*
 * Bundles the app, user, audio and request parts of one oral rating call; user defaults to a new
 * OralRatingUser.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
data class OralRatingInfo(
    val app: OralRatingApp,
    val user: OralRatingUser = OralRatingUser(),
    val audio: OralRatingAudio,
    val request: OralRatingRequest,
)

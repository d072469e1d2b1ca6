/*
 * Spoken-rating response, where a code of 1000 means success.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
data class OralRatingResp(
	val code: Int,
	val message: String?,
	val scores: OralRatingScores?
) {
	
	val isSuccess
		get() = code == 1000
	
}

package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 口语评测信息
 *
 * @property accuracy 准确度
 * @property integrity 完整度
 * @property fluency 流利度
 */

@Keep
data class OralRatingScores(
	val accuracy: Float,
	val fluency: Float,
	val integrity: Float
) : Serializable

/*
 * Holds one fragment of a message: its text, position, reference audio path, translation, owning
 * message index and, once set, the user's recording path and score.
 */
package com.evrato.talkmaster.en.model.scene

import com.brivaza.base.utils.MD5Utils
import com.evrato.talkmaster.en.model.resp.OralRatingScores

import java.io.Serializable

data class FragmentMsgWrapper(
    val index: Int,
    val content: String,
    val standardAudioPath: String,
    val transInfo: String,
    val sessionId: Long,
    val timbre: String?,
    val msgIndex: Int,//所属消息索引
    var userAudioPath: String? = null,
    var score: OralRatingScores? = null
) : Serializable {

    /**
     * Hashes "content_index" with MD5, so content "Hi" at index 0 hashes "Hi_0"; equal text and
     * index always give equal file names.
     */
    fun getPresetAudioName(): String {
        return "${MD5Utils.md5("${content}_${index}")}.wav"
    }

    fun getUserAudioName(): String {
        return "${MD5Utils.md5("${content}_${index}")}.wav"
    }

    fun getPersetTempAudioName():String{
        return "${MD5Utils.md5("${content}_${index}")}.temp"
    }


}

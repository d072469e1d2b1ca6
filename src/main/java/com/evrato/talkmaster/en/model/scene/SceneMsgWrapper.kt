/*
 * Holds one scene message with its text, translation, role and fragment list, plus mutable states
 * for the translation toggle and for playback of the reference and user audio.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

import com.brivaza.base.utils.MD5Utils

import java.io.Serializable

@Keep
class SceneMsgWrapper(
    val sessionId: Long,
    val index: Int,//消息序号
    val msg: String,//消息
    val transInfo: String,
    val roleId: Int,//人物id
    val fragments: List<FragmentMsgWrapper>,
    val role: SceneRole,
    var openTranslate: Boolean = false,
    var standardPlayState: PlayState = PlayState.IDLE,
    var minePlayState: PlayState = PlayState.IDLE
) : Serializable {

    fun isFromUser(): Boolean {
        return role.isFromUser
    }

    /**
     * Names come from MD5 of "msg_index", so the same text at the same index always maps to the
     * same file; the .temp name shares that hash.
     */
    fun getPresetAudioName(): String {
        return "${MD5Utils.md5("${msg}_${index}")}.wav"
    }

    fun getUserAudioName(): String {
        return "${MD5Utils.md5("${msg}_${index}")}.wav"
    }

    fun getPersetTempAudioName():String{
        return "${MD5Utils.md5("${msg}_${index}")}.temp"
    }
}

/*
 * Expanded form of a scene message that carries its resolved role, its joined text and
 * translation, and the fragments whose play state it reads; it builds audio cache file names from
 * the text and index.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

import com.brivaza.base.utils.MD5Utils

import java.io.Serializable

@Keep
class SceneMsgPlus(
    val sessionId: Long,
    val index: Int,
    val msg: String,
    val transInfo: String,
    val roleId: Int,
    val fragments: List<FragmentMsgPlus>,
    val role: SceneRole,
    var openTranslate: Boolean = false,
) : Serializable {
    fun isFromUser(): Boolean = role.isFromUser

    val persetTempAudioName: String
        get() {
            // The name depends only on msg and index, so two messages with the same text and
            // position get the same file name.
            return "${MD5Utils.md5(msg + "_" + index)}.temp"
        }

    val presetAudioName: String
        get() {
            return "${MD5Utils.md5(msg + "_" + index)}.wav"
        }

    val userAudioName: String
        get() {
            return "${MD5Utils.md5(msg + "_" + index)}.wav"
        }

    val isPlaying: Boolean
        get() {
            return fragments.any {
                it.standardPlayState == PlayState.PLAYING
                        || it.standardPlayState == PlayState.LOADING
            }
        }
}

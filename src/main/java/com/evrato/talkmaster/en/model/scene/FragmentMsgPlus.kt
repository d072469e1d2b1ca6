package com.evrato.talkmaster.en.model.scene

import com.brivaza.base.utils.MD5Utils
import com.evrato.talkmaster.en.model.resp.OralRatingScores
import java.io.Serializable

/**
 * 场景对话中的每一个回合信息，有 第一人称 和 第二人称之分，也就是 用户 和 标准
 */
data class FragmentMsgPlus(
    val index: Int,
    val content: String,//英文文本
    val standardAudioPath: String,//预设音频文件地址
    val transInfo: String,//翻译
    val sessionId: Long,
    val timbre: String?,
    val msgIndex: Int,//回合次序
    var userAudioPath: String? = null,
    var score: OralRatingScores? = null,
) : Serializable {

    /**
     * 标准音频播放状态
     */
    var standardPlayState = PlayState.IDLE

    /**
     * 用户音频播放状态
     */
    var minePlayState = PlayState.IDLE

    /**
     * 是否完结
     */
    fun isFinish(): Boolean = standardPlayState == PlayState.COMPLETION || standardPlayState == PlayState.RETRY

    /**
     * 预设临时音频文件名称
     */
    fun getPersetTempAudioName(): String = "${MD5Utils.md5("${content}_${index}")}.temp"

    /**
     * 预设音频文件名称
     */
    fun getPresetAudioName(): String = "${MD5Utils.md5("${content}_${index}")}.wav"

    /**
     * 用户配音文件名称
     */
    fun getUserAudioName(): String = "${MD5Utils.md5("${content}_${index}")}.wav"

}

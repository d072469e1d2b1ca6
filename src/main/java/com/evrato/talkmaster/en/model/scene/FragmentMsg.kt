/*
 * Holds one scripted dialogue line with its text, preset audio address and translation; toPlus
 * copies these into a FragmentMsgPlus with session, timbre and turn index.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

@Keep
data class FragmentMsg(
    val index: Int,
    val content: String,//英文文本
    val standardAudioPath: String,//预设音频文件地址
    val transInfo: String//翻译
) {
    fun toPlus(sessionId: Long, timbre: String?, msgIndex: Int): FragmentMsgPlus {
        return FragmentMsgPlus(
            index,
            content,
            standardAudioPath,
            transInfo,
            sessionId,
            timbre,
            msgIndex,
        )
    }
}

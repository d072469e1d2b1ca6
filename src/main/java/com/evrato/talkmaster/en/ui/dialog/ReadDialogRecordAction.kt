/*
 * Starts a recording for the dialog's current sentence: it resolves a cache file path, stores it
 * on the sentence, sets the mic to LISTENING and begins listening into that file. With no current
 * sentence nothing happens; with no path, a failure goes to scoreResult.
 */
package com.evrato.talkmaster.en.ui.dialog

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.vms.MicState
import unnamed.AudioCachePaths

class ReadDialogRecordAction(private val dialog: ReadDialog) : () -> Unit {
    override fun invoke() {
        val position = ReadDialog.DEFAULT_POSITION
        dialog.audioVm.currentMsg.value?.let { fragmentMsgPlus ->
            dialog.audioVm.apply {
                fragmentMsgPlus.userAudioPath = AudioCachePaths.getAudioCacheFile(fragmentMsgPlus).value
                fragmentMsgPlus.userAudioPath?.let {
                    micState.value = MicState.LISTENING
                    audioReading.startListen(it)
                } ?: run {
                    // 语音文件获取失败
                    scoreResult.value = Rest.failWithMessage(msg = "录音文件获取失败")
                }
            }
        }
    }
}

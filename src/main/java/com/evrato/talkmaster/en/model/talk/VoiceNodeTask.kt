/*
 * Turns one VoiceItem's text into a cached mp3 in the item's voice. An idle item is marked running
 * and looked up in a sound cache by an MD5 of content and voiceInfo. On a miss, a TTS task is
 * created, its audio URL polled, and the downloaded bytes written to a temp file, then renamed
 * into place. Early exits set the failed status, and lockObject waiters are woken once tryCatch
 * returns.
 */
package com.evrato.talkmaster.en.model.talk

import android.os.Environment
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.MD5Utils
import com.brivaza.base.utils.tryCatch
import com.brivaza.base.utils.tryRequest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import java.io.File
import unnamed.BaseTaskHolder
import unnamed.IoUtils
import unnamed.Logger4
import unnamed.TtsRepository
import unnamed.VoiceItem

class VoiceNodeTask(
    private val voiceTask: VoiceItem,
    private val lockObject: Object,
) : Runnable {

    companion object {
        private val LOG = Logger4.create("NodeTask", false)
    }

    // Task status codes: 1 = audio file ready, 2 = failed, 4 = running
    override fun run() {
        tryCatch({
            voiceTask.setStatus(2)
        }, {
            // An item that is not idle skips all work and goes straight to the notify.
            if (voiceTask.isIdle()) {
                voiceTask.setStatus(4)
                val voice = voiceTask.voiceInfo
                if (voice == null) {
                    voiceTask.setStatus(2)
                    return@tryCatch
                }
                val app = App.getContext()
                val soundFile: File
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    soundFile = File(app.externalCacheDir, "sound")
                } else {
                    soundFile = File(app.cacheDir, "sound")
                }
                if (!soundFile.exists()) {
                    soundFile.mkdirs()
                }
                val filePath: String = soundFile.absolutePath
                if (BaseTaskHolder.isEmpty(filePath)) {
                    voiceTask.setStatus(2)
                } else {
                    // The same hash with a _temp suffix names the download's staging file, so both
                    // names change together with content or voiceInfo.
                    val cacheFile = File(
                        filePath,
                        MD5Utils.md5("${voiceTask.content}_${voiceTask.voiceInfo}") + ".mp3"
                    )
                    if (cacheFile.exists()) {
                        voiceTask.filePath = cacheFile.absolutePath
                        voiceTask.setStatus(1)
                        val audioUrl = voiceTask.content
                    } else {
                        val requestSpeechSynthesisSync =
                            retry(1000, 3, { it != null && !it.isBlank() }) {
                                val text = voiceTask.content
                                val timbre = voice.value
                                LOG.info("content:$text")
                                val config = EncryptedManager.getTtsConfig()
                                val rest: Rest<String> = if (config == null) {
                                    Rest.fail(msg = "Tts配置文件获取失败")
                                } else {
                                    val taskId = TtsRepository.createTask(text, timbre, config)
                                    if (BaseTaskHolder.isEmpty(taskId)) {
                                        Rest.fail(msg = "任务创建失败")
                                    } else {
                                        // Polls up to 10 times 500 ms apart for a value starting
                                        // with http. With no URL that is 5 s of sleep per outer
                                        // attempt, or 18 s over three attempts counting the outer
                                        // sleeps.
                                        retry(500, 10, { it != null && !it.isBlank() && it.startsWith("http") }) {
                                            TtsRepository.fetchAudioUrl(taskId!!, config)
                                        }
                                    }
                                }
                                if (!rest.isSuccess) {
                                    LOG.error(rest.msg)
                                }
                                rest.value
                            }
                        if (!requestSpeechSynthesisSync.isSuccess) {
                            voiceTask.setStatus(2)
                            return@tryCatch
                        }
                        // The !! on the URL holds because retry returns success only with a value
                        // that passed the non-blank check.
                        val download = retry(1000, 3, { it != null }) {
                            val downloadResult =
                                CommonNetRepo.downloadBytes(requestSpeechSynthesisSync.value!!)
                            if (!downloadResult.isSuccess || downloadResult.value == null) {
                                LOG.error(downloadResult.msg)
                            }
                            downloadResult.value
                        }
                        if (!download.isSuccess) {
                            voiceTask.setStatus(2)
                            return@tryCatch
                        }
                        val tempFile =
                            File(
                                filePath,
                                MD5Utils.md5("${voiceTask.content}_${voiceTask.voiceInfo}") + "_temp"
                            )
                        // Writing to the temp file first keeps a partial download from sitting
                        // under the .mp3 name that the exists check above would reuse.
                        val writeSuccess = runCatching { IoUtils.writeBytes(download.value!!, tempFile) }.isSuccess
                        if (!writeSuccess) {
                            voiceTask.setStatus(2)
                            return@tryCatch
                        }
                        tempFile.renameTo(cacheFile)
                        voiceTask.filePath = cacheFile.absolutePath
                        voiceTask.setStatus(1)
                    }
                }
            }
        })
        // Reached after every early return inside the body, so waiters wake whether the item ended
        // ready, failed or was skipped.
        synchronized(lockObject) { lockObject.notifyAll() }
    }

    /**
     * Returns success with the first value isSuccess accepts, else fail. It sleeps delay ms after
     * each rejected attempt, the last included, so times 3 with delay 1000 sleeps 3 s before
     * failing.
     */
    fun <T> retry(
        delay: Long,
        times: Int,
        isSuccess: ((success: T?) -> Boolean),
        call: (() -> T?)
    ): Rest<T> {
        for (i in 0 until times) {
            val rest = tryRequest { call() }
            if (isSuccess(rest.value)) {
                // The !! needs isSuccess to reject null, which every predicate passed in this
                // class does.
                return Rest.success2(rest.value!!)
            }
            if (delay > 0) {
                Thread.sleep(delay)
            }
        }
        return Rest.fail(msg = "请求失败")
    }
}

/*
 * Returns a local file path for a dialogue line's preset audio, downloading it once and reusing
 * the cached file afterwards. Files live under a storage root, then sessionId/msgIndex, named by
 * an MD5 of content and index. The download is retried up to three times. Bytes are written to a
 * temp file and then renamed into place. Failures come back as failure Rest values rather than
 * exceptions.
 */
package com.evrato.talkmaster.en.model.scene

import android.content.Context
import android.os.Environment
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import java.io.File
import unnamed.IoUtils
import unnamed.Logger4

/**
 * 预置音频管理类
 */
class PresetAudioManager {

    /**
     * 加载预置音频
     */
    fun load(fragmentMsg: FragmentMsgPlus): Rest<String> {
        val context = App.context

        var rootDir: File?

        rootDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val cacheDir1 = context.getExternalFilesDir("audio_preset_dir")
            cacheDir1
        } else {
            context.getDir("audio_preset_dir", Context.MODE_PRIVATE)
        }

        if (rootDir != null && !rootDir.exists()) {
            rootDir.mkdirs()
        }

        if (rootDir == null) {
            return Rest.failWithMessage(msg = "缓存路径异常")
        }

        // Example: sessionId 42 and msgIndex 3 give rootDir/42/3.
        val cacheDir = File(rootDir, "${fragmentMsg.sessionId}/${fragmentMsg.msgIndex}")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val audioFile = File(cacheDir, fragmentMsg.getPresetAudioName())
        // A finished .wav already in place skips the download; only the final name is checked, not
        // the temp file.
        if (audioFile.exists()) {
            return Rest.success2(audioFile.absolutePath)
        }

        val resp: Rest<ByteArray> = run {
            // Only null is rejected, so an empty byte array counts as a valid download.
            val isValid: (ByteArray?) -> Boolean = {
                it != null
            }

            val download: () -> ByteArray? = {
                val downloadResp = CommonNetRepo.downloadBytes(fragmentMsg.standardAudioPath)
                if (!downloadResp.isSuccess || downloadResp.value == null) {
                    //通输出错误日志
                    TAG.w(downloadResp.msg)
                }
                downloadResp.value
            }

            // 最多尝试 3 次，失败后等待 200ms 再试
            var times = 3
            // Post-decrement lets times run 3, 2, 1 through the body, giving at most three
            // downloads and three 200ms sleeps, including one after the last failure.
            while (times-- > 0) {
                val bytes = download()
                if (isValid(bytes)) {
                    return@run Rest.success2(bytes!!)
                }
                Thread.sleep(200L)
            }
            Rest.failWithMessage(msg = "缓存失败")
        }
        if (!resp.isSuccess) {
            return Rest.copyFailure(resp)
        }

        val audioBytes = resp.value
        val tempFile = File(cacheDir, fragmentMsg.getPersetTempAudioName())
        // Any exception from writing is caught and turned into a failure result instead of
        // propagating.
        val resp2 = runCatching { IoUtils.writeBytes(audioBytes!!, tempFile) }.isSuccess
        if (!resp2) {
            return Rest.failWithMessage(msg = "缓存文件失败")
        }
        // Writing under the temp name first keeps a partial write from sitting under the .wav name
        // that the exists check above treats as complete.
        tempFile.renameTo(audioFile)
        return Rest.success2(audioFile.absolutePath)
    }

    companion object {
        private val TAG = Logger4.create(this::class.java.simpleName, false)
    }
}

/*
 * Wraps the iFlytek SpeechRecognizer for dictation. init or load sets up the SDK once from the
 * cached app id and configures a recognizer held in the companion object. startListening then
 * opens a session with a clamped end-of-speech silence and an optional audio file, and
 * recognizerListener buffers the result text. The listening flag ties these steps together:
 * onBeginOfSpeech sets it, and onEndOfSpeech or stopListening clears it. Results are delivered to
 * the AsrCallback only once it is false. startListening reports an error and returns false if init
 * has not created a recognizer.
 */
package unnamed

import android.os.Bundle
import android.os.Environment
import android.util.Log
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.moudle.EncryptedManager
import java.io.File

class AsrManager2 {
    var listener: AsrCallback? = null
    val log = Logger4.create("AsrService", false)
    /**
     * Holds the result chunks of one session; it is cleared on begin of speech, on every
     * startListening and after each delivery.
     */
    val textBuffer = StringBuffer()
    /**
     * True from onBeginOfSpeech until onEndOfSpeech or stopListening; onResult hands text to the
     * callback only while it is false.
     */
    var listening = false
    /**
     * Reported with each result. It is set only when a session saves audio, so a session without
     * saving reports the path left by the last saving session, or an empty string before any.
     */
    var audioPath = ""

    val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            listener?.onVolumeChanged(volume)
        }

        override fun onBeginOfSpeech() {
            if (log.enabled) Log.i(log.tag, "开始说话")
            listening = true
            textBuffer.setLength(0)
        }

        // Every SDK error, whatever its code, reaches the callback as the same fixed message; the
        // code goes only to the debug log.
        override fun onError(error: SpeechError) {
            log.debug("onError " + error.errorCode + " ")
            listener?.onError("未识别到内容")
        }

        override fun onEndOfSpeech() {
            if (log.enabled) Log.e(log.tag, "onEndOfSpeech 识别结束")
            listening = false
        }

        // Each chunk is appended first, and the whole buffer is sent once listening is false. A
        // blank buffer stays unsent, and isLast is not consulted.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            log.debug("onResult=" + results.resultString + "  result = " + (results.resultString.length > 0) + "   listening = " + listening)
            textBuffer.append(results.resultString)
            if (!listening) {
                log.debug("stopRecognizer  " + textBuffer)
                if (!textBuffer.isBlank()) {
                    listener?.onResult(textBuffer.toString(), audioPath)
                    textBuffer.setLength(0)
                }
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    fun init(listener: InitListener) {
        // initialized lives in the companion, so the SDK utility is created once for all
        // instances, and only when the cached config has an asr app id.
        if (!initialized) {
            EncryptedManager.instance
                .getCachedConfig()
                ?.asr
                ?.appId
                ?.let {
                    SpeechUtility.createUtility(App.AppHolder.context, "appid=$it")
                    Setting.setShowLog(false)
                    initialized = true
                }
        }
        // Without an app id no recognizer is made; 21003 goes to the listener as the failure code,
        // so load reports false.
        if (!initialized) {
            listener.onInit(21003)
            return
        }
        // The first successful call creates the shared recognizer, passing listener to
        // createRecognizer; later calls skip this and call onInit(0) directly.
        if (recognizer == null) {
            //1.创建SpeechRecognizer对象
            val mAsr = SpeechRecognizer.createRecognizer(App.AppHolder.context, listener)
            // Stored before the parameters are set; the values below are defaults, and
            // startListening overwrites vad_eos, asr_audio_path and language for each session.
            recognizer = mAsr
            //2.设置听写参数
            //设置返回结果格式
            mAsr?.setParameter("result_type", "plain")
            //设置引擎类型
            mAsr?.setParameter("engine_type", "cloud")
            //设置文本编码格式
            mAsr?.setParameter("text_encoding", "utf-8")
            //设置音频保存格式
            mAsr?.setParameter("audio_format", "wav")
            mAsr?.setParameter("accent", "mandarin")
            //设置静音开始检测时长
            mAsr?.setParameter("vad_bos", "10000")
            //设置静音结束检测时长
            mAsr?.setParameter("vad_eos", "2500")
            //设置返回结果时是否返回标点符号
            mAsr?.setParameter("asr_ptt", "0")
        } else {
            listener.onInit(0)
        }
    }

    // Inits the SDK and recognizer, then tells the callback whether init returned 0
    fun load(callback: LoadCallback) {
        init(InitListener { code -> callback.onLoad(code == 0) })
    }

    // Stops a running recognition and drops the callback; the shared recognizer is kept
    fun release() {
        recognizer?.stopListening()
        listener = null
    }

    fun startListening(saveAudio: Boolean, audioFilePath: String?, language: String, endMillis: Long): Boolean {
        // The end-of-speech silence in milliseconds is clamped to 1000..10000: 500 becomes 1000,
        // 15000 becomes 10000, and 3000 is unchanged.
        var endMillis = endMillis
        if (endMillis > 10000) endMillis = 10000
        if (endMillis < 1000) endMillis = 1000
        // Clearing here keeps undelivered text from an earlier session out of this one.
        textBuffer.setLength(0)
        if (recognizer == null) {
            listener?.onError("Asr尚未初始化")
            return false
        } else {
            // This local shadows the audioPath property. It is an audio directory under the
            // external cache when storage is mounted, else under the internal cache, and it is
            // created if missing.
            var audioPath = Environment.getExternalStorageState().let {
                if (it == Environment.MEDIA_MOUNTED) {
                    File(App.AppHolder.context.externalCacheDir, "audio")
                } else {
                    File(App.AppHolder.context.cacheDir, "audio")
                }
            }
            if (!audioPath.exists()) {
                audioPath.mkdirs()
            }

            // Audio is saved only when saveAudio is true and audioFilePath is non-empty; otherwise
            // asr_audio_path is cleared and the property keeps its old value.
            if (audioPath.absolutePath == null || !saveAudio || audioFilePath.isNullOrEmpty()) {
                recognizer?.setParameter("vad_eos", endMillis.toString())
                recognizer?.setParameter("asr_audio_path", null)
            } else {
                this.audioPath = audioFilePath!!
                recognizer?.setParameter("vad_eos", endMillis.toString())
                recognizer?.setParameter("asr_audio_path", this.audioPath)
            }
            recognizer?.setParameter("language", language)
            // The SDK returns 0 on success. Any other code, or null if the shared recognizer
            // became null, is reported through the listener and yields false.
            val startListening = recognizer?.startListening(recognizerListener)
            if (startListening != 0) {
                listener?.onError("mAsr 识别失败,错误码: $startListening")
                log.debug("识别失败,错误码: $startListening" + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
            } else {
                return true
            }
            return false
        }
    }

    fun stopListening() {
        // Copied to a local for the smart cast, because the companion property can change.
        val recognizer = recognizer
        if (recognizer == null) {
            listener?.onError("mAsr 未初始化")
            return
        }
        recognizer.stopListening()
        // Clearing listening here lets the next onResult flush the buffer even before
        // onEndOfSpeech arrives.
        listening = false
    }

    companion object {
        /**
         * Shared by all AsrManager2 instances; release does not clear it, so a later init reuses
         * it.
         */
        var recognizer: SpeechRecognizer? = null
        var initialized = false
    }
}

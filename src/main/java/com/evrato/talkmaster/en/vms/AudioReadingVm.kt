/*
 * Runs the read-aloud exercise for one message at a time: it keeps the selected message, reacts to
 * recording callbacks from AudioReading, sends the recorded file for oral rating, and publishes
 * results through LiveData. A recording result is base64-encoded, sent with credentials from the
 * TTS config to SpeechApi on a background dispatcher, checked against a score threshold, then
 * stored through the SceneMsgRecord DAO. Playback of preset or user audio goes through AudioPlayer
 * and is reported in playState. setCurrentFragmentMsg must publish a message before play or
 * rating, because both read currentMsg.
 */
package com.evrato.talkmaster.en.vms

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.db.AppDatabase
import com.evrato.talkmaster.en.db.entity.SceneMsgRecord
import com.evrato.talkmaster.en.model.OralRatingApp
import com.evrato.talkmaster.en.model.OralRatingAudio
import com.evrato.talkmaster.en.model.OralRatingInfo
import com.evrato.talkmaster.en.model.OralRatingRequest
import com.evrato.talkmaster.en.model.TtsConfig
import com.evrato.talkmaster.en.model.resp.OralRatingResp
import com.evrato.talkmaster.en.model.resp.OralRatingScores
import com.evrato.talkmaster.en.model.scene.AudioReading
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus
import com.evrato.talkmaster.en.model.scene.PlayState
import com.evrato.talkmaster.en.model.scene.PresetAudioManager
import com.evrato.talkmaster.en.moudle.EncryptedManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioCachePaths
import unnamed.AudioPlayer
import unnamed.CoroutineDispatchers
import unnamed.DownloadListener2
import unnamed.IoUtils
import unnamed.LoadStateViewModel
import unnamed.SceneMsgRecordDao
import unnamed.SpeechApi
import unnamed.TtsRepository
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Base64

class AudioReadingVm : LoadStateViewModel() {
    val scoreResult: MutableLiveData<Rest<OralRatingScores>> = MutableLiveData()

    val micState: MutableLiveData<MicState> = MutableLiveData(MicState.IDLE)

    val currentMsg: MutableLiveData<FragmentMsgPlus> = MutableLiveData()

    val playState: MutableLiveData<Rest<PlayState>> = MutableLiveData()

    val presetAudio: PresetAudioManager = PresetAudioManager()

    val player: AudioPlayer = AudioPlayer()

    /**
     * Each of accuracy, fluency and integrity must be strictly greater than this: a score of 30 is
     * rejected, 31 passes.
     */
    private val minScore: Int = 30

    /**
     * Releases the recorder and the MediaPlayer when the view model is destroyed.
     */
    override fun onCleared() {
        audioReading.release()
        return player.mediaPlayer.release()
    }

    /**
     * Kotlin initializes properties and init blocks in textual order, so this must stay above
     * init, which assigns its callbacks.
     */
    val audioReading: AudioReading = AudioReading()

    init {
        // Resets the mic to IDLE so the user can record again after a recording error.
        this.audioReading.onError = { msg ->
            scoreResult.value = Rest.fail(msg = msg)
            micState.value = MicState.IDLE
        }

        // The callback supplies the recorded file path; the mic shows ORALRATING while rating runs
        // and returns to IDLE at the end on every branch.
        this.audioReading.onResult = { msg, path ->
            viewModelScope.launch {
                micState.value = MicState.ORALRATING

                val rest =
                    withContext(CoroutineDispatchers.defaultDispatcher) {
                        // evaluateOralRating blocks on file I/O and a synchronous network call, so
                        // it runs on the default dispatcher rather than the main thread.
                        evaluateOralRating(audioReading, path)
                    }
                val resp = rest.value
                if (rest.isSuccess && resp != null) {
                    val scores = resp.scores
                    if (scores == null) {
                        scoreResult.value = Rest.fail(msg = "语音评测失败")
                    } else if (scores.accuracy > this@AudioReadingVm.minScore && scores.fluency > this@AudioReadingVm.minScore) {
                        if (scores.integrity > this@AudioReadingVm.minScore) {
                            val readingMsg = currentMsg.value
                            // If no message is current, scoreResult is left unchanged and only the
                            // mic state is reset.
                            if (readingMsg != null) {
                                readingMsg.score = scores
                                scoreResult.value = Rest.success2(scores)

                                // Only a result that passes all three thresholds is stored.
                                saveMsgRecord(readingMsg)
                            }
                        } else {
                            scoreResult.value =
                                Rest.fail(
                                    msg = "测评结果不是很理想呢，再来一次试试吧!"
                                )
                        }
                    } else {
                        scoreResult.value =
                            Rest.fail(
                                msg = "测评结果不是很理想呢，再来一次试试吧!"
                            )
                    }
                } else {
                    // Passes the rating failure on to observers unchanged.
                    scoreResult.value = Rest.copyFailure(rest)
                }

                micState.value = MicState.IDLE
            }
        }
    }

    /**
     * Returns a failed Rest instead of throwing for a missing message, an unreadable file, a
     * missing config or a failed request; only IOException is caught while reading the file.
     */
    private fun evaluateOralRating(
        audioReading: AudioReading,
        audioFile: String
    ): Rest<OralRatingResp> {
        currentMsg.value ?: return Rest.fail(msg = "数据异常")

        val currentMsg = currentMsg.value
        val content = currentMsg!!.content

        audioReading.logSink.invoke("oralRating =")

        // The whole recording is read into memory and sent as a base64 string in the request body.
        val base64Audio: String = try {
            val file = FileInputStream(audioFile)
            val audioBytes = IoUtils.readBytes(file, true, null)
                ?: return Rest.fail(msg = "音频文件异常")
            Base64.getEncoder().encode(audioBytes).toString(Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return Rest.fail(e, "音频base64获取失败")
        }

        // The same token goes into the request body and into the rateOral call.
        val ttsConfig: TtsConfig? = EncryptedManager.getTtsConfig()
        if (ttsConfig == null) {
            return Rest.fail(msg = "配置文件获取失败")
        }
        val ttsRepo = TtsRepository.instance

        val info = OralRatingInfo(
            app = OralRatingApp(
                appid = ttsConfig.appId,
                token = ttsConfig.token
            ),
            audio = OralRatingAudio(
                data = base64Audio
            ),
            request = OralRatingRequest(
                ref_text = content
            )
        )
        val ratingResp: OralRatingResp?
        try {
            // execute() is synchronous, so this line blocks the calling thread until the response
            // arrives.
            ratingResp =
                (ttsRepo.service as SpeechApi).rateOral(info, ttsConfig.token).execute()
                    .body()
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.fail(msg = "评分失败")
        }
        // A missing body and an unsuccessful response both produce the same failure message.
        if (ratingResp == null || !ratingResp.isSuccess) {
            return Rest.fail(msg = "评分失败")
        }
        return Rest.success2(ratingResp)
    }

    /**
     * Upserts the score: it looks the id up and updates an existing row or inserts a new one; a
     * message without a score is skipped.
     */
    private suspend fun saveMsgRecord(msg: FragmentMsgPlus) {
        val scores = msg.score ?: return
        val id = SceneMsgRecord.idOf(msg)

        val record = SceneMsgRecord(id, scores.accuracy, scores.fluency, scores.integrity)

        val thisRecord = this.getSceneMsgDao().findRecord(id)
        if (thisRecord != null) {
            this.getSceneMsgDao().updateRecord(record)
        } else {
            this.getSceneMsgDao().insertRecord(record)
        }

    }

    /**
     * Lazy, so the database is only opened when a record is first read or written.
     */
    private val sceneMsgDao: Lazy<SceneMsgRecordDao> =
        lazy { AppDatabase.getInstance(App.AppHolder.getContext()).primaryDao }

    fun getSceneMsgDao(): SceneMsgRecordDao {
        return sceneMsgDao.value
    }

    fun isPlaying(): Boolean {
        // True only for a successful state whose value is PLAYING; failures and LOADING count as
        // not playing.
        return playState.value != null && playState.value!!.isSuccess && playState.value!!.value == PlayState.PLAYING
    }

    /**
     * Stops any current playback first; currentMsg must be set, or the !! throws.
     */
    fun play(isPlayUserRecording: Boolean) {
        if (isPlaying()) {
            stop()
        }
        val msg: FragmentMsgPlus = currentMsg.value!!
        // LOADING is published at once, because fetching the preset audio is asynchronous.
        playState.value = Rest.success2(PlayState.LOADING)
        if (!isPlayUserRecording) {
            viewModelScope.launch {
                val file = withContext(CoroutineDispatchers.defaultDispatcher) {
                    presetAudio.load(msg)
                }
                // Plays the preset file only when loading succeeded and returned a file; otherwise
                // a failure is published.
                if (file.isSuccess && file.value != null) {
                    playFile(file.value!!)
                } else {
                    playState.value = Rest.fail(msg = "播放错误，音频获取失败")
                }
            }
        } else {
            // Plays the user's own recording, which needs a non-empty path; setCurrentFragmentMsg
            // restores this path for messages that already have a stored record.
            if (msg.userAudioPath.isNullOrEmpty()) {
                playState.value = Rest.fail(msg = "播放错误，音频路径为空")
            } else {
                playFile(msg.userAudioPath!!)
            }
        }
    }

    private fun playFile(path: String) {
        val uri = Uri.fromFile(File(path))
        // The listener maps player callbacks onto playState: started means PLAYING, completion
        // means IDLE, and any error becomes a failure.
        return player.play(uri, object : DownloadListener2 {
            override fun onCompletion() {
                playState.value = Rest.success2(PlayState.IDLE)
            }

            override fun onError(msg: String) {
                playState.value = Rest.fail(msg = "播放错误")
            }

            override fun onStarted() {
                playState.value = Rest.success2(PlayState.PLAYING)
            }

        })
    }

    /**
     * A message that already has a score is published as is; otherwise its stored record, if any,
     * restores the scores and the cached recording path before publishing.
     */
    fun setCurrentFragmentMsg(msg: FragmentMsgPlus) {
        viewModelScope.launch {
            if (msg.score != null) {
                this@AudioReadingVm.currentMsg.value = msg
                return@launch
            }
            // The DAO lookup runs off the main thread.
            val record = withContext(CoroutineDispatchers.defaultDispatcher) {
                getSceneMsgDao().findRecord(SceneMsgRecord.idOf(msg))
            }
            if (record != null) {
                msg.score = OralRatingScores(record.accuracy, record.fluency, record.integrity)
                msg.userAudioPath = AudioCachePaths.getAudioCacheFile(msg).value

            }
            this@AudioReadingVm.currentMsg.value = msg
        }

    }

    /**
     * Publishes IDLE directly, so isPlaying turns false as soon as playback is stopped.
     */
    fun stop() {
        player.mediaPlayer.stop()
        playState.value = Rest.success2(PlayState.IDLE)
    }

}

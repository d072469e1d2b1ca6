/*
 * Turns text into a synthesized speech audio URL through a submit-then-poll flow.
 * requestSpeechSynthesis reads the TTS config, submits the text and timbre, and takes task_id from
 * the JSON reply. It then repeatedly calls getSpeechUrl, which queries that task and returns its
 * audio_url. An empty string means there was no config, no task id, or no usable URL after
 * polling.
 */
package com.evrato.talkmaster.en.model.talk.mock

import android.media.MediaPlayer
import com.brivaza.base.utils.reliableNet
import com.evrato.talkmaster.en.model.TtsConfig
import com.evrato.talkmaster.en.model.resp.SpeechSythesis
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.Logger4
import unnamed.RequestBodyUtils

class TtsService {
  private val logger = Logger4.create("TtsService", false)
  private val mediaPlayer by lazy { MediaPlayer() }

  private suspend fun requestSpeechSynthesis(text: String, timbre: String): String = withContext(Dispatchers.IO) {
    // Without a TTS config nothing is sent, and the result is empty.
    val ttsConfig = EncryptedManager.getOpenServiceConfig()?.tts ?: return@withContext ""
    val api = CommonNetRepo.api
    val taskId = JSONObject(
      api.submitSpeechTask(
        RequestBodyUtils.toJsonBody(
          SpeechSythesis(
            appId = ttsConfig.appId,
            text = text,
            timbre = timbre
          )
        ),
        ttsConfig.resourceId,
        ttsConfig.token
      ).string()
    ).optString("task_id")
    if (taskId.isEmpty()) {
      return@withContext ""
    }
    // Poll until the synthesized audio url is available, at most 10 times
    var tryCount = 10
    // Post-decrement gives 10 passes, from 10 down to 1, with 500 ms after each miss, so it waits
    // about 5 s before giving up.
    while (tryCount-- > 0) {
      val speechUrl = reliableNet {
        getSpeechUrl(taskId, ttsConfig)
      }
      // Only a non-empty value starting with http counts as ready.
      if (!speechUrl.isNullOrEmpty() && speechUrl.startsWith("http")) {
        return@withContext speechUrl
      }
      delay(500)
    }
    ""
  }

  suspend fun getSpeechUrl(taskId: String, ttsConfig: TtsConfig): String {
    val api = CommonNetRepo.api
    val searchResult = api.querySpeechTask(
      ttsConfig.appId,
      taskId,
      ttsConfig.resourceId,
      ttsConfig.token
    )
    return JSONObject(searchResult.string()).optString("audio_url")
  }


}

/*
 * A network repository with two blocking calls. createTask sends a SpeechSythesis request as a
 * JSON body and returns the task_id from the response. fetchAudioUrl queries that task by id and
 * returns its audio_url. Both run synchronously through execute(), so they block the calling
 * thread for up to the configured timeouts. Both return null when the response has no body or when
 * any exception is thrown, after printing its stack trace.
 */
package unnamed

import com.brivaza.base.net.BaseNetRepo
import com.evrato.talkmaster.en.model.TtsConfig
import com.evrato.talkmaster.en.model.resp.SpeechSythesis
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * TTS 语音合成仓库
 */
object TtsRepository : BaseNetRepo<SpeechApi>(false, true) {

    override val baseUrl: String
        get() = ApiUrls.getBaseUri().url

    /**
     * These limits bound how long each blocking call below can hold its thread: 5 s to connect, 10
     * s per read and 15 s per write.
     */
    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.apply {
            connectTimeout(5L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
        }
    }

    fun fetchAudioUrl(taskId: String, config: TtsConfig): String? {
        return try {
            val response = service.queryTtsTask(config.appId, taskId, config.resourceId, config.token).execute()
            val body = response.body() as ResponseBody? ?: return null
            // optString yields "" rather than null when audio_url is missing, so null here means
            // only a missing body or an exception.
            JSONObject(body.string()).optString("audio_url")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun createTask(text: String, voiceType: String, config: TtsConfig): String? {
        return try {
            val req = SpeechSythesis(
                appid = config.appId,
                text = text,
                voice_type = voiceType
            )
            // The value is serialized to JSON with a UTF-8 content type by JsonRequestBodies.
            val body = JsonRequestBodies.toRequestBody(req, false, 1)
            val response = service.submitTtsTask(body, config.resourceId, config.token).execute()
            val responseBody = response.body() as ResponseBody? ?: return null
            val json = JSONObject(responseBody.string())
            // As with audio_url, a missing task_id gives "" rather than null.
            json.optString("task_id")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Exposes the object itself as a plain field for Java callers.
     */
    @JvmField
    val instance = this
}

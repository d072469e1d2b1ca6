/*
 * Retrofit declarations for a remote speech service. They submit an asynchronous text-to-speech
 * task, poll that task by app id and task id, and rate spoken audio. Every call sends an
 * Authorization header, and the two TTS calls also send Resource-Id. The absolute URLs in the
 * annotations override the Retrofit base URL. Each method returns a Call, so callers choose
 * synchronous or asynchronous execution.
 */
package unnamed

import com.evrato.talkmaster.en.model.OralRatingInfo
import com.evrato.talkmaster.en.model.resp.OralRatingResp
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpeechApi {

    /**
     * 发起TTS转语音请求
     */
    @POST("https://openspeech.bytedance.com/api/v1/tts_async/submit")
    fun submitTtsTask(
        @Body body: RequestBody,
        @Header("Resource-Id") resourceId: String,
        @Header("Authorization") access: String,
    ): Call<ResponseBody>

    /**
     * 口语评测请求
     */
    @POST("https://openspeech.bytedance.com/api/v1/mdd")
    fun rateOral(
        @Body param: OralRatingInfo,
        @Header("Authorization") access: String,
    ): Call<OralRatingResp>

    /**
     * 查询TTS转语音任务
     */
    @GET("https://openspeech.bytedance.com/api/v1/tts_async/query")
    fun queryTtsTask(
        @Query("appid") appid: String,
        @Query("task_id") taskId: String,
        @Header("Resource-Id") resourceId: String,
        @Header("Authorization") access: String,
    ): Call<ResponseBody>
}

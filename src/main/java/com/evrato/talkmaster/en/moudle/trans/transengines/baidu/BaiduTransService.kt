/*
 * Retrofit interface for the Baidu translate endpoint. A lazily built client posts form fields and
 * returns an awaitable BaiduResp, which BaiduEngine awaits.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.baidu

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaiduTransService  {

    companion object {
        /**
         * Built once on first access, with Gson parsing and the coroutine call adapter.
         */
        internal val service by lazy {
            val builder = OkHttpClient.Builder()
            // Connect, read and write time out after 5, 10 and 20 seconds.
            builder.connectTimeout(5, TimeUnit.SECONDS)
            builder.readTimeout(10, TimeUnit.SECONDS)
            builder.writeTimeout(20, TimeUnit.SECONDS)
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(builder.build())
                .baseUrl("https://fanyi-api.baidu.com")
                .build()
                .create(BaiduTransService::class.java)
        }
    }

    /**
     * BaiduEngine always sends tts and dict as 0; salt and sign must match the values used to
     * compute the sign.
     */
    @POST("/api/trans/vip/translate")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    fun translate(
        @Field("q") q: String,
        @Field("from") from: String,
        @Field("to") to: String,
        @Field("salt") salt: String,
        @Field("sign") sign: String,
        @Field("tts") tts: Int,
        @Field("dict") dict: Int,
        @Field("appid") appid: String
    ): unnamed.Awaitable<BaiduResp>


}

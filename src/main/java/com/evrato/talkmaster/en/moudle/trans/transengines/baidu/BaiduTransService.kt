package com.evrato.talkmaster.en.moudle.trans.transengines.baidu

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import unnamed.Awaitable
import unnamed.km0
import unnamed.ly
import unnamed.qm
import unnamed.sn0
import unnamed.zq
import unnamed.zw

interface BaiduTransService  {

    companion object {
        /**
         * Built once on first use and shared by every call.
         */
        internal val service by lazy {
            val builder = km0.u5d0()
            builder.ב(5, TimeUnit.SECONDS)
            builder.ו(10, TimeUnit.SECONDS)
            builder.ד(20, TimeUnit.SECONDS)
            Retrofit.Builder()
                .addConverterFactory(zw.ג())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(km0(builder))
                .baseUrl("https://fanyi-api.baidu.com")
                .build()
                .create(BaiduTransService::class.java)
        }
    }

    /**
     * Sent form-urlencoded. sign must be computed from the same q, salt and appid passed here.
     * BaiduEngine always passes 0 for tts and dict.
     */
    @sn0("/api/trans/vip/translate")
    @ly("Content-Type: application/x-www-form-urlencoded")
    @zq
    fun translate(
        @qm("q") q: String,
        @qm("from") from: String,
        @qm("to") to: String,
        @qm("salt") salt: String,
        @qm("sign") sign: String,
        @qm("tts") tts: Int,
        @qm("dict") dict: Int,
        @qm("appid") appid: String
    ): unnamed.Awaitable<BaiduResp>


}

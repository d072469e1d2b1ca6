/*
 * Produces a Retrofit TencentAiApi for the Tencent AI base URL. The OkHttp client behind it passes
 * every request through SignInterceptor, and response bodies are converted with the project's
 * ConverterFactory. Each invoke builds a new client and Retrofit instance.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.tencentai

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import unnamed.ConverterFactory
import unnamed.SignInterceptor
import unnamed.TencentAiApi

object TencentAiServiceFactory : () -> TencentAiApi {
    override fun invoke(): TencentAiApi {
        val clientBuilder = OkHttpClient.Builder()

        // client timeouts in seconds
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        clientBuilder.readTimeout(10, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS)

        // Added as an application interceptor, so it handles each request before the request is
        // sent.
        clientBuilder.addInterceptor(SignInterceptor())

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.converterFactories().add(
            ConverterFactory.create()
        )
        retrofitBuilder.client(clientBuilder.build())
        retrofitBuilder.baseUrl("https://api.ai.qq.com")

        return retrofitBuilder.build().create(TencentAiApi::class.java)
    }

}

package com.evrato.talkmaster.en.moudle.trans.transengines.tencentai

import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import unnamed.ConverterFactory
import unnamed.SignInterceptor
import unnamed.TencentAiApi
import unnamed.km0

object TencentAiServiceFactory : () -> TencentAiApi {
    /**
     * Every call builds a new HTTP client and Retrofit service; nothing is cached.
     */
    override fun invoke(): TencentAiApi {
        val clientBuilder = km0.u5d0()

        // client timeouts in seconds
        clientBuilder.ב(5, TimeUnit.SECONDS)
        clientBuilder.ו(10, TimeUnit.SECONDS)
        clientBuilder.ד(20, TimeUnit.SECONDS)

        // Every request through this client passes through SignInterceptor.
        clientBuilder.א(SignInterceptor())

        val retrofitBuilder = Retrofit.Builder()
        // Added before build so responses are decoded by this converter.
        retrofitBuilder.converterFactories().add(
            ConverterFactory.create()
        )
        retrofitBuilder.client(km0(clientBuilder))
        retrofitBuilder.baseUrl("https://api.ai.qq.com")

        return retrofitBuilder.build().create(TencentAiApi::class.java)
    }

}

/*
 * Creates and caches a Retrofit service for the interface a subclass gives as its type argument.
 * The service sits on a lazily built OkHttp client with 10, 20 and 100 second connect, read and
 * write timeouts, HttpInterceptor, and a cookie jar when enableCookies is set, and the subclass's
 * configureClient changes are applied just before build.
 */
package com.brivaza.base.net

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import unnamed.ConverterFactory
import unnamed.CookieJarImpl
import unnamed.HttpInterceptor
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

abstract class BaseNetRepo<T : Any>(private val enableCookies: Boolean, ignoreSSL: Boolean) {

    private var cachedService: T? = null

    protected val client: OkHttpClient by lazy {
        val builder =
            OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(100, TimeUnit.SECONDS)

        builder.addInterceptor(HttpInterceptor())
        //扩展的添加 cookie 保存功能
        if (enableCookies) {
            builder.cookieJar(CookieJarImpl())
        }

        configureClient(builder)
        builder.build()
    }

    protected abstract val baseUrl: String

    val service: T get() {
        // The type argument comes from the direct superclass, so a subclass must extend
        // BaseNetRepo directly with a concrete interface, as in class UserRepo :
        // BaseNetRepo<UserApi>. baseUrl is read only on this first access.
        if (cachedService == null) {
            val builder = Retrofit.Builder()
            builder.addConverterFactory(ConverterFactory.create())
            builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
            builder.client(client)
            builder.baseUrl(baseUrl)
            // 服务接口类型取自子类声明的泛型参数
            cachedService = builder.build().create(((javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<T>)
        }
        return cachedService!!
    }

    /**
     * Runs once inside the client's lazy block, so it must not read client itself.
     */
    protected abstract fun configureClient(builder: OkHttpClient.Builder)
}

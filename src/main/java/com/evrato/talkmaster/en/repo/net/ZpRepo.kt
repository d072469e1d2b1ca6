/*
 * Runs a blocking OkHttp request on the IO dispatcher, repeating it until one reply succeeds or
 * the chat state stops being active. Each reply body is parsed as a BaseResp holding a ZpResp, and
 * the first choice's text becomes the success value.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.BaseResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.GsonUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ChatState
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.Logger4

object ZpRepo {
    private val logger = Logger4.create("ZpRepo", false)

    /**
     * Built on first use and then shared by every loadData call.
     */
    private val client = lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }

    // 请求失败时每 3 秒重试一次，直到请求被取消
    suspend fun loadData(call: ChatState, request: Request): Rest<String> = withContext(Dispatchers.IO) {
        while (call.isActive) {
            try {
                val response = client.value.newCall(request).execute()
                logger.w { "code=${response.code}" }
                val content = response.body?.string()
                logger.w { "content=$content" }
                val resp = if (content != null) {
                    // The TypeToken keeps the generic arguments so Gson can build the nested
                    // ZpResp.
                    val type = object : TypeToken<BaseResp<ZpResp>>() {}.type
                    GsonUtils.fromJson<BaseResp<ZpResp>>(content, type)
                } else {
                    null
                }
                if (resp?.success == true) {
                    // The fallback text appears only when data is null; an empty choices list
                    // yields an empty string instead.
                    return@withContext Rest.success(resp.data?.content ?: "返回内容为空")
                } else {
                    logger.e { resp?.msg ?: "请求失败" }
                }
            } catch (e: Exception) {
                logger.error(e.message, e)
            }
            delay(3_000L)
        }

        // Reached only once the state is inactive, including before any attempt.
        Rest.fail(msg = "请求失败")
    }
}

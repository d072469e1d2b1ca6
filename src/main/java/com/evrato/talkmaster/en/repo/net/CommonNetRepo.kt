/*
 * Singleton repository that runs calls on the inherited Retrofit service and returns a Rest result
 * for each outcome. The two download methods block on `execute()` and hand back either the raw
 * bytes or a live stream. The suspend methods await the response, check the API success flag, then
 * check the payload's runtime type before wrapping it. The base URL getter re-reads ApiUrls on
 * every access.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import java.io.InputStream
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import unnamed.Announcement
import unnamed.ApiService
import unnamed.ApiUrls
import okhttp3.OkHttpClient

object CommonNetRepo : BaseNetRepo<ApiService>(false, true) {
    override val baseUrl: String
        get() = ApiUrls.getBaseUri().url

    /**
     * Leaves the OkHttp builder unchanged.
     */
    override fun configureClient(builder: OkHttpClient.Builder) {
    }

    fun downloadBytes(url: String): Rest<ByteArray> {
        // An empty URL fails here, before any request is built.
        if (url.isEmpty()) {
            return Rest.failWithMessage(message = "请求失败")
        }
        try {
            // `execute()` runs the call synchronously on the caller's thread.
            val execute = service.downloadFileAsync(url).execute()
            if (!execute.isSuccessful) return Rest.failWithMessage(message = "请求失败", detail = execute.errorBody()?.toString())
            // `bytes()` reads the whole body into memory, and a null body is reported as a
            // failure.
            val body = execute.body()?.bytes() ?: return Rest.failWithMessage(message = "请求失败")
            return Rest.success2(body)
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.failWithMessage(e, "请求失败")
        }
    }

    fun openStream(url: String): Rest<InputStream> {
        try {
            val execute = service.downloadFileAsync(url).execute()
            if (!execute.isSuccessful) return Rest.failWithMessage(message = "请求失败", detail = execute.errorBody()?.toString())
            // The returned stream stays backed by the open response, so the caller owns it and
            // should close it.
            val body = execute.body()?.source()?.inputStream() ?: return Rest.failWithMessage(message = "请求失败")
            return Rest.success2(body)
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.failWithMessage(e, "请求失败")
        }
    }

    suspend fun getAnnouncement(): Rest<Announcement> {
        return try {
            val apiResponse = service.getConfig("app/announcement").await()
            // A non-success flag keeps the server's code and message, with the full response as
            // detail.
            if (!apiResponse.success) return Rest.failWithCode(
                code = apiResponse.code,
                message = apiResponse.msg,
                detail = apiResponse.toString()
            )
            val _class = Announcement::class
            // A null payload counts as success, so the result may wrap null; any other wrong-typed
            // payload fails with a type-mismatch detail.
            return if ((apiResponse.data == null || apiResponse.data is Announcement)) Rest.success2(
                apiResponse.data
            )
            else return Rest.failWithMessage(message = "请求失败", detail = "类型不匹配, 需要的类型$_class, 返回的类型 ${apiResponse.data} ")
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // `HttpException` keeps the HTTP status code, while other errors, such as I/O, get the
            // network message.
            if (e is HttpException) Rest.failWithCode(e, e.code(), "数据异常")
            else Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun updateInfo(): Rest<AppUpdateInfo> {
        return try {
            // Same flow as `getAnnouncement`, against the app info endpoint.
            val apiResponse = service.checkAppUpdate("app/info").await()
            if (!apiResponse.success) return Rest.failWithCode(
                code = apiResponse.code,
                message = apiResponse.msg,
                detail = apiResponse.toString()
            )
            val _class = AppUpdateInfo::class
            return if ((apiResponse.data == null || apiResponse.data is AppUpdateInfo)) Rest.success2(
                apiResponse.data
            )
            else return Rest.failWithMessage(message = "请求失败", detail = "类型不匹配, 需要的类型$_class, 返回的类型 ${apiResponse.data} ")
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.failWithCode(e, e.code(), "数据异常")
            else Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun downloadWorkAsync(): Rest<ByteArray> {
        return try {
            // Fetches a fixed URL with a null first argument and loads the whole body into memory.
            Rest.success2(service.downloadFile(null, "https://download.example").await().bytes())
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.failWithMessage(message = "下载失败")
        }
    }

}

/*
 * Retrofit GET endpoints that take the full address per call through @Url; downloadFileAsync alone
 * returns a plain Retrofit Call instead of ApiCall.
 */
package unnamed

import com.brivaza.base.bean.BaseResp
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getConfig(
        @Url url:String,
    ):ApiCall<BaseResp<Announcement>>

    /**
     * Sends the caller's referer string as the Referer header of the download request.
     */
    @GET
    fun downloadFile(
        @Url url:String?,
        @Header("Referer") referer:String
    ):ApiCall<ResponseBody>


    @GET
    fun checkAppUpdate(@Url url:String):ApiCall<BaseResp<AppUpdateInfo>>

    @GET
    fun downloadFileAsync(@Url url:String):Call<ResponseBody>
}

/*
 * Declares the Retrofit endpoints the app calls. Nearly every method takes its path through @Url,
 * so callers pass a path that Retrofit resolves against the client's base URL; only useCouponCode
 * fixes its path in the annotation. Most calls return the ApiCall wrapper around a BaseResp
 * envelope, except that sendChat returns a plain Retrofit Call and checkWord parses straight into
 * CheckWordResp. Other arguments become query parameters or prebuilt RequestBody bodies, and two
 * methods send form-encoded fields.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.BaseResp
import com.brivaza.chatai.repo.net.PageData
import com.evrato.talkmaster.en.model.BindUserData
import com.evrato.talkmaster.en.model.resp.CashOutData
import com.evrato.talkmaster.en.model.resp.CheckWordResp
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.model.resp.InvitedData
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.model.resp.PrePayOrder
import com.evrato.talkmaster.en.model.resp.SimpleUserInfo
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.model.scene.SceneCategory
import com.evrato.talkmaster.en.model.scene.SceneSession
import com.evrato.talkmaster.en.model.talk.ProfileRole
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ApiCall
import unnamed.ChatToken

/**
 * 通用接口
 */
interface ZpApi {
    /**
     * The default url lets callers pass only ckey; the values come back as an untyped map that the
     * caller must read and cast itself.
     */
    @GET
    fun getConfig(
        @Url url: String = "config/getExact",
        @Query("ckey") ckey: String
    ): ApiCall<BaseResp<Map<String, Any>>>

    /**
     * Same endpoint, default url and ckey query key as getConfig; only the Kotlin parameter name
     * differs.
     */
    @GET
    fun getBlackList(
        @Url url: String = "config/getExact",
        @Query("ckey") key: String
    ): ApiCall<BaseResp<Map<String, Any>>>

    @GET
    fun getUserInfo(
        @Url url: String,
        @Query("userId") userId: Long
    ): ApiCall<BaseResp<SimpleUserInfo>>

    @POST
    fun logout(@Url url: String): ApiCall<BaseResp<String>>

    /**
     * Phone and code go in the query string while the body carries the rest of the login payload.
     */
    @POST
    fun loginByPhone(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<UserInfo>>

    @GET
    fun getVerifyCode(
        @Url url: String,
        @Query("phone") phone: String,
        @Query("type") type: Int
    ): ApiCall<BaseResp<String>>


    /**
     * Returns a plain Retrofit Call rather than ApiCall, so the caller executes or enqueues it
     * directly.
     */
    @POST
    fun sendChat(
        @Url url: String,
        @Body postChatReq: RequestBody
    ): Call<BaseResp<String>>

    @GET
    fun getModelInfo(
        @Url url: String,
        @Query("model") model: String
    ): ApiCall<BaseResp<ChatToken>>

    /**
     * Same shape as submit: the response data is typed Any, so a caller that needs fields must
     * convert it.
     */
    @POST
    fun post(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<Any>>

    @POST
    fun cashOut(
        @Url url: String,
        @Query("amount") amount: Double
    ): ApiCall<BaseResp<Any>>

    @GET
    fun getString(@Url url: String): ApiCall<BaseResp<String>>

    @GET
    fun getInvitedData(@Url url: String): ApiCall<BaseResp<InvitedData>>

    @POST
    fun postForString(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<String>>

    @POST
    fun loginWithCodeBody(
        @Url url: String,
        @Query("code") code: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<UserInfo>>

    @GET
    fun getSceneCategories(
        @Url url: String,
        @Query("type") type: Int
    ): ApiCall<BaseResp<List<SceneCategory>>>

    /**
     * The id travels as a query parameter on a POST that sends no body.
     */
    @POST
    fun postById(
        @Url url: String,
        @Query("id") id: Long
    ): ApiCall<BaseResp<String>>

    @GET
    fun getCashOutData(@Url url: String): ApiCall<BaseResp<CashOutData>>

    @GET
    fun getProfileRole(@Url url: String): ApiCall<BaseResp<ProfileRole>>

    @GET
    fun getGoodsList(@Url url: String): ApiCall<BaseResp<List<GoodsBean>>>

    @GET
    fun getSceneSessions(@Url url: String): ApiCall<BaseResp<List<SceneSession>>>

    @GET
    fun getGoods(@Url url: String): ApiCall<BaseResp<GoodsBean>>

    @POST
    fun createOrder(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<PrePayOrder>>

    @GET
    fun getOrder(
        @Url url: String,
        @Query("orderId") orderId: Long
    ): ApiCall<BaseResp<Orders>>

    @GET
    fun getSceneSession(
        @Url url: String,
        @Query("sceneId") sceneId: Long
    ): ApiCall<BaseResp<SceneSession>>

    @GET
    fun getValue(
        @Url url: String,
        @Query("key") key: String
    ): ApiCall<BaseResp<String>>

    @POST
    fun submit(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<Any>>

    @POST
    fun postForBoolean(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<Boolean>>

    /**
     * The access token goes in the query string alongside a request body.
     */
    @POST
    fun loginWithToken(
        @Url url: String,
        @Query("accessToken") accessToken: String,
        @Body requestBody: RequestBody
    ): ApiCall<BaseResp<UserInfo>>

    @POST
    fun loginWithCode(
        @Url url: String,
        @Query("code") code: String?
    ): ApiCall<BaseResp<UserInfo>>

    @POST("coupons/use_code")
    @FormUrlEncoded
    fun useCouponCode(@Field("code") code: String): ApiCall<BaseResp<BindUserData<GoodsBean>>>

    @GET
    fun fetchUserInfo(@Url url: String): ApiCall<BaseResp<UserInfo>>

    @GET
    fun fetchString(@Url url: String): ApiCall<BaseResp<String>>

    /**
     * current and size are sent as query parameters, and the page comes back wrapped in PageData.
     */
    @GET
    fun getOrders(
        @Url url: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCall<BaseResp<PageData<Orders>>>

    /**
     * All three values are nullable, and any that is null is dropped from the query string.
     */
    @POST
    fun registerByPhone(
        @Url url: String,
        @Query("phone") phone: String?,
        @Query("code") code: String?,
        @Query("password") password: String?
    ): ApiCall<BaseResp<UserInfo>>

    @GET
    fun getPrePayOrder(
        @Url url: String,
        @Query("orderId") orderId: Long
    ): ApiCall<BaseResp<PrePayOrder>>

    /**
     * The response is parsed directly as CheckWordResp, without the BaseResp envelope the other
     * calls use.
     */
    @POST
    fun checkWord(
        @Url url: String,
        @Body requestBody: RequestBody
    ): ApiCall<CheckWordResp>

    @GET
    fun queryOrder(
        @Url url: String,
        @Query("orderId") orderId: Long
    ): ApiCall<BaseResp<String>>

    @GET
    fun getSceneSessionsByCategory(
        @Url url: String,
        @Query("categoryId") categoryId: Long
    ): ApiCall<BaseResp<List<SceneSession>>>

    @POST
    fun refreshUserInfo(@Url url: String): ApiCall<BaseResp<UserInfo>>

    @GET
    fun checkOrder(
        @Url url: String,
        @Query("orderId") orderId: Long
    ): ApiCall<BaseResp<Orders>>

    /**
     * Same code login as loginWithCode, but the code travels in a form-encoded body instead of the
     * query string.
     */
    @POST
    @FormUrlEncoded
    fun loginWithCodeField(
        @Url url: String,
        @Field("code") code: String
    ): ApiCall<BaseResp<UserInfo>>
}

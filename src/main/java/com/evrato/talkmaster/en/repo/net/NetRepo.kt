/*
 * Wraps the ZpApi endpoints in suspend methods that each turn one server reply into a Rest result,
 * and keeps a lazily created shared repo in the companion. Nearly every method follows one
 * pipeline: build the arguments (often a request body through toRequestBody), call a service
 * method with a path, await it, then map the reply. Server success with data of the expected type
 * becomes Rest.success, and anything else becomes a failed Rest carrying the server code, the HTTP
 * status or the exception. Most methods let coroutine cancellation escape by rethrowing it
 * untouched. The config readers add a second stage that parses, with Gson, a JSON string held
 * under "val"; a few methods reduce the Rest to a Boolean or return nothing, and uploadDeviceInfo
 * blocks instead of suspending.
 */
package com.evrato.talkmaster.en.repo.net

import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.BaseResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.tryOrNull
import com.brivaza.chatai.repo.net.Page
import com.brivaza.chatai.repo.net.PageData
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.BindUserData
import com.evrato.talkmaster.en.model.OpenServiceConfig
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.CheckWordResp
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.model.resp.PrePayOrder
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.model.scene.SceneCategory
import com.evrato.talkmaster.en.model.scene.SceneSession
import com.evrato.talkmaster.en.model.talk.ProfileRole
import com.evrato.talkmaster.en.moudle.chat.MessageCell
import com.evrato.talkmaster.en.moudle.chat.MessageReq
import unnamed.ApiCall
import unnamed.ApiUrls
import unnamed.ChatToken
import unnamed.TokenCounter
import unnamed.applyApiUri
import unnamed.reportCell
import unnamed.toRequestBody

import java.io.IOException
import java.util.concurrent.CancellationException

import okhttp3.OkHttpClient
import retrofit2.HttpException
import com.brivaza.base.bean.Rest.Companion as RestFactory
import com.evrato.talkmaster.en.model.resp.SimpleUserInfo
import unnamed.ApiResponse
import com.evrato.talkmaster.en.model.resp.CashOutData
import com.evrato.talkmaster.en.model.resp.InvitedData

/**
 * enableCookies goes straight to BaseNetRepo along with a fixed true; the `service` that every
 * method here calls comes from BaseNetRepo, typed as ZpApi.
 */
class NetRepo(enableCookies: Boolean) : BaseNetRepo<ZpApi>(enableCookies, true) {
    companion object {
        /**
         * Backing slot for every companion accessor: instance, getInstance, instance() and sNet
         * all read it and create a repo only while it is still null, so after the first creation
         * or assignment they all return the same object until instance is set again.
         */
        private var shared: NetRepo? = null

        /**
         * The shared repo, created with cookies on first use unless a caller stored one before.
         */
        @get:JvmName("instanceValue")
        var instance: NetRepo
            get() = shared ?: NetRepo(true).also { shared = it }
            set(value) { shared = value }

        /** enableCookies is asked only when the shared repo is created here. */
        @JvmStatic
        fun getInstance(enableCookies: () -> Boolean = { true }): NetRepo =
            shared ?: NetRepo(enableCookies()).also { shared = it }

        /**
         * Goes through the instance property's getter, so a first call here also creates the repo
         * with cookies on.
         */
        fun instance(): NetRepo = instance

        /**
         * Another read of the instance getter; it returns the stored repo, or creates one with
         * cookies on when none exists yet.
         */
        val sNet: NetRepo get() = instance
    }

    /**
     * A getter rather than a stored value, so ApiUrls.baseUrl.apiUri is read again each time
     * BaseNetRepo asks for the URL.
     */
    override val baseUrl: String get() = ApiUrls.baseUrl.apiUri.url

    override fun configureClient(builder: OkHttpClient.Builder) {
        // baseUrl and the client configuration both read ApiUrls.baseUrl.apiUri, so the two
        // stay consistent as long as they share that source.
        builder.applyApiUri(ApiUrls.baseUrl.apiUri)
        // Added after applyApiUri, so every request this client sends passes through
        // UserManager.interceptor; OkHttp runs application interceptors in the order they were
        // added, so any interceptor applyApiUri installs runs first.
        builder.addInterceptor(UserManager.interceptor)
    }

    /**
     * Redeems a code through useCouponCode and returns the bound data. The steps below are the
     * template most methods repeat: await the call, check the server's success flag, check the
     * data's runtime type, and map each kind of exception to a failed Rest.
     */
    suspend fun redeem(code: String): Rest<BindUserData<GoodsBean>> {
        return try {
            // await suspends until the reply arrives; whatever it throws, including an HTTP error
            // status, is handled by the catch clauses at the bottom.
            val result = service.useCouponCode(code).await()
            // success is the flag in the reply body, separate from the HTTP status; a body with
            // success false becomes a failure carrying the server's own code and msg.
            if (result.success) {
                val resultData = result.data
                // The `is` check sees only the outer class because generic arguments are erased at
                // runtime, so the cast below cannot verify that the bound items really are
                // GoodsBean; a mismatch would surface only where those items are read.
                if (resultData is BindUserData<*>) {
                    Rest.success(resultData as BindUserData<GoodsBean>)
                } else {
                    // Also reached when data is null, since null fails every `is` check; the
                    // detail text then ends with "null" in place of the returned value.
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${BindUserData::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                // result.toString() is kept as the detail so the whole reply can be logged next to
                // the server code and msg.
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // A retrofit HttpException carries the non-2xx status, so a 401 reply, for example,
            // becomes a failure with code 401.
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                // Every other exception, such as an IOException when the network is down, lands
                // here; the elvis keeps the detail a non-null string when the exception has no
                // message.
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    //向服务器告知激活app
    suspend fun reportActive(deviceInfo: DeviceInfo) {
        try {
            val requestBody = deviceInfo.toRequestBody()
            val result = service.submit("app/start",requestBody).await()
            if (result.success) {
                val resultData = result.data
                // Any non-null data counts as success here, whatever its type.
                if (resultData != null) {
                    Rest.success(resultData)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${Any::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * 账号绑定微信
     */
    suspend fun bindWechat(code: String): Rest<UserInfo> {
        // Sends the code through loginWithCodeField on the bind path and expects the updated
        // UserInfo back, using the template mapping.
        return try {
            val result = service.loginWithCodeField(ApiUrls.SsoPaths.bindWechatPath,code).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * 购买会员
     * @param goodsId 商品id
     * @param payChannel 支付渠道, 详情看[PayChannel]
     */
    suspend fun requestPrePay(goodsId: Long, payChannel: PayChannel, upgradePlan: Long?): Rest<PrePayOrder> {
        // Asks the server to create an order for the goods with the given pay channel and returns
        // the PrePayOrder from the reply.
        return try {
            // hasDiscount is sent as true on every call; payChannel goes out as its value, not the
            // enum itself.
            val params = mutableMapOf(
                "goodsId" to goodsId,
                "hasDiscount" to true,
                "payChannel" to payChannel.value,
            )
            // The key is added only for a non-null upgradePlan, so a null leaves it out of the
            // body instead of sending null; for goodsId 7 and no plan the body holds just goodsId,
            // hasDiscount and payChannel.
            upgradePlan?.let { params["upgradePlan"] = upgradePlan }
            val result = service.createOrder(ApiUrls.OrderPaths.buyGoodsPath,params.toRequestBody()).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is PrePayOrder) {
                    Rest.success(resultData as PrePayOrder)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${PrePayOrder::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    //检查订单是否支付成功
    suspend fun checkPay(orderId: Long): Rest<Orders> {
        // Looks up the order by id through getOrder on checkOrderPayPath and returns the Orders
        // record as the server sends it, using the template mapping.
        return try {
            val result = service.getOrder(ApiUrls.OrderPaths.checkOrderPayPath,orderId).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is Orders) {
                    Rest.success(resultData as Orders)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${Orders::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * 检查当前输入是否包含敏感词，ResultCode:0正常，非0异常
     */
    suspend fun checkWord(content: String): Rest<CheckWordResp> {
        // Unlike the template, the whole response object is the result: a code of 0 gives success
        // with that object, and any other code, for example 1, gives a failure with the same text
        // as message and detail.
        return try {
            val data = mapOf("content" to content)
            val result = service.checkWord(ApiUrls.checkWordsPath, data.toRequestBody()).await()
            if (result.code != 0) Rest.failWithMessage(null, "敏感词检查失败", "敏感词检查失败")
            else Rest.success(result)
        } catch (e: Exception) {
            // One catch handles every exception the same way and keeps only its message; no HTTP
            // status is read out here.
            Rest.failWithMessage(e, message = e.message)
        }
    }

    // 注销用户
    suspend fun deleteUser(): Boolean {
        // Same mapping as the template, but the Rest is reduced to a Boolean, so the failure code
        // and message never reach the caller; only exceptions are printed.
        val result = try {
            val result = service.getString("user_info/delete").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is String) {
                    Rest.success(resultData as String)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${String::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
        // True only for a successful Rest, which the try builds only when the server reported
        // success with String data.
        return result.isSuccess()
    }

    /**
     * Plain alias; both names run the same request.
     */
    suspend fun requestChatToken(model: String) = fetchChatToken(model)

    /**
     * Asks "message/token" for a ChatToken for the given model name, using the template mapping.
     */
    suspend fun fetchChatToken(model: String): Rest<ChatToken> {
        return try {
            val result = service.getModelInfo("message/token", model).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is ChatToken) {
                    Rest.success(resultData as ChatToken)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${ChatToken::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Reads the "common_config" entry in two stages: fetch the entry as a map, then parse the JSON
     * text under its "val" key into a map of its own.
     */
    suspend fun getConfig(): Rest<Map<String, Any>> {
        var result = try {
            val result = service.getConfig(ckey = "common_config").await()
            if (result.success) {
                val resultData = result.data
                // Map<*, *> matches any map; the key and value types in the cast are unchecked,
                // for the same erasure reason as in redeem.
                if (resultData is Map<*, *>) {
                    Rest.success(resultData as Map<String, Any>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${Map::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
        // copyFailure carries the failed fetch over to the return type, so the caller sees the
        // first stage's code and message; its error, if any, is printed first.
        if (!result.isSuccess()) {
            result.error?.printStackTrace()
            return Rest.copyFailure(result)
        }
        val value = try {
            // The only successful Rest built above holds a non-null map. A missing "val" key
            // yields the text "null" through the nullable toString, and a non-string value is
            // turned into its toString form before parsing.
            val content = result.value!!["val"].toString()
            // The anonymous TypeToken subclass keeps the full Map<String, Any> type at runtime,
            // which a plain class literal would lose.
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val map = GsonUtils.fromJson<Map<String, Any>>(content, type)
            // A null parse result becomes a failure whose exception message is the raw "val" text,
            // for example "null" when the key was missing.
            map?.let { Rest.success(it) } ?: Rest.failWithMessage(
                Exception(result.value!!["val"].toString()),
                "数据异常"
            )
        } catch (e: Exception) {
            // Exceptions from the lookup or the parse land here, with the whole first-stage Rest
            // as the detail.
            Rest.failWithError(
                e,
                "服务器数据异常，请稍后再试",
                result.toString()
            )
        }
        return value
    }

    /**
     * Fetches the config entry of key and parses the JSON string under its "val" as T, in the two
     * stages of getConfig: a failed fetch is passed on, a "val" that does not parse is 服务器数据异常.
     */
    suspend inline fun <reified T> getAppKv(key: String): Rest<T> {
        // The map fetch goes through apiSuspendCall, so cancellation, HTTP errors and other
        // exceptions are mapped as in the template.
        val result = apiSuspendCall<Map<String, Any>> { service.getConfig(ckey = key) }
        if (!result.isSuccess) return Rest.copyFailure(result)
        // Here a missing "val" gives null content, not the text "null" that getConfig produces.
        val content = result.value?.get("val")?.toString()
        // Because the function is inline with a reified T, TypeToken<T> captures the real type,
        // for example List<String> for getAppKv<List<String>>(key); a null parse result fails with
        // the raw content as the exception message.
        return GsonUtils.fromJson<T>(content, object : TypeToken<T>() {}.type)?.let { Rest.success(it) }
            ?: Rest.failWithMessage(Exception(content), "服务器数据异常，请稍后再试", result.toString())
    }

    /**
     * Only forwards to getAppKv with the same key and type; it suspends like every other request
     * here.
     */
    suspend inline fun <reified T> getConfigOfKeyBlocking(key: String): Rest<T> = getAppKv(key)

    /**
     * Exposes the raw service, so callers can reach endpoints that have no wrapper here.
     */
    val apiService: ZpApi get() = service

    /**
     * The handling every request method here spells out: cancellation, HTTP status, other
     * exceptions, success=false and a data type mismatch each become a failed Rest.
     */
    suspend inline fun <reified T> apiSuspendCall(call: () -> ApiCall<BaseResp<T>>): Rest<T> {
        return try {
            // call() runs inside the try, so an exception thrown while building the call is mapped
            // the same way as one thrown by await; getRestModel2 does the success and type checks.
            call().await().getRestModel2<T>()
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Fetches the String stored under key at "config/encrypted", using the template mapping;
     * getOpenConfig builds on it.
     */
    suspend fun getEncryptedInfo(key: String): Rest<String> {
        return try {
            val result = service.getValue("config/encrypted", key).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is String) {
                    Rest.success(resultData as String)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${String::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    //获取商品列表
    suspend fun fetchGoodList(): Rest<List<GoodsBean>> {
        // Returns the goods list; an empty list passes the List<*> check and comes back as
        // success, and the element type is never checked.
        return try {
            val result = service.getGoodsList("goods/list").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is List<*>) {
                    Rest.success(resultData as List<GoodsBean>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${List::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Reads the "open_service" string through getEncryptedInfo and parses it into
     * OpenServiceConfig with Gson.
     */
    suspend fun getOpenConfig(): Rest<OpenServiceConfig> {
        val result = getEncryptedInfo("open_service")
        // A failed fetch and a blank string both end here with the first stage's msg, so a
        // successful but blank reply fails with whatever msg that Rest carries.
        if (!result.isSuccess() || result.value.isNullOrBlank()) return Rest.failWithMessage(
            e = null,
            result.msg
        )
        val jsonValue = tryOrNull { result.value }
        if (jsonValue == null || jsonValue.isBlank()) return Rest.failWithMessage(e = null, "服务器参数异常")
        // TypeToken is used for the same reason as in getConfig.
        val type = object : TypeToken<OpenServiceConfig>() {}.type
        GsonUtils.fromJson<OpenServiceConfig>(jsonValue, type)?.let {
            return Rest.success(it)
        }
        // Reached when the parse gives null.
        return Rest.failWithMessage(e = null, "参数解析异常")
    }

    /**
     * Fetches one order by id through checkOrder on getOrderPath, using the template mapping.
     */
    suspend fun getOrder(orderId: Long): Rest<Orders> {
        return try {
            val result = service.checkOrder(ApiUrls.OrderPaths.getOrderPath,orderId).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is Orders) {
                    Rest.success(resultData as Orders)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${Orders::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Fetches the profile roles as one ProfileRole object, using the template mapping.
     */
    suspend fun fetchProfile(): Rest<ProfileRole> {
        return try {
            val result = service.getProfileRole("talk_profile/profile_role_list").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is ProfileRole) {
                    Rest.success(resultData as ProfileRole)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${ProfileRole::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * categoryType is passed on unchanged; the reply must be a list, and its items are not checked
     * against SceneCategory.
     */
    suspend fun getSceneCategory(categoryType: Int): Rest<List<SceneCategory>> {
        return try {
            val result = service.getSceneCategories("talk_scene/category_list",categoryType).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is List<*>) {
                    Rest.success(resultData as List<SceneCategory>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${List::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Fetches the scenes of one category by categoryId, with the same unchecked list cast.
     */
    suspend fun getSceneList(categoryId: Long): Rest<List<SceneSession>> {
        return try {
            val result = service.getSceneSessionsByCategory("talk_scene/scene_list", categoryId).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is List<*>) {
                    Rest.success(resultData as List<SceneSession>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${List::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Loads one session by id from "talk_scene/scene_msg_list"; the reply must be a single
     * SceneSession.
     */
    suspend fun getSession(sessionId: Long): Rest<SceneSession> {
        return try {
            val result = service.getSceneSession("talk_scene/scene_msg_list", sessionId).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is SceneSession) {
                    Rest.success(resultData as SceneSession)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${SceneSession::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Same list handling as getSceneList, but without arguments.
     */
    suspend fun getScrollList(): Rest<List<SceneSession>> {
        return try {
            val result = service.getSceneSessions("talk_scene/scene_scroll_list").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is List<*>) {
                    Rest.success(resultData as List<SceneSession>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${List::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    //获取接口最新用户信息
    suspend fun fetchUserInfo(): Rest<UserInfo> {
        // Fetches the current UserInfo from "user_info/get_user", using the template mapping.
        return try {
            val result = service.fetchUserInfo("user_info/get_user").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Sends phone and type to "sms/code_by_type"; success requires String data, so a success reply
     * with null data is still a failure.
     */
    suspend fun sendVerifyCode(phone: String, type: Int): Rest<String> {
        return try {
            val result = service.getVerifyCode("sms/code_by_type",phone, type).await()
            if (result.success) {
                var data = result.data
                val resultData = data
                if (resultData is String) {
                    Rest.success(resultData as String)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${String::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Fetches a single GoodsBean from "goods/retain", using the template mapping.
     */
    suspend fun getGoods(): Rest<GoodsBean> {
        return try {
            val result = service.getGoods("goods/retain").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is GoodsBean) {
                    Rest.success(resultData as GoodsBean)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${GoodsBean::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    //阿里云认证Token登录
    suspend fun loginByToken(token: String, deviceInfo: DeviceInfo): Rest<UserInfo> {
        // The token and the device info body go to loginPhoneTokenPath, and success needs UserInfo
        // data.
        return try {
            val result = service.loginWithToken(ApiUrls.SsoPaths.loginPhoneTokenPath,token,deviceInfo.toRequestBody()).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    // 账号快捷登录
    suspend fun loginByShortcut(): Rest<UserInfo> {
        // Takes no input: refreshUserInfo on loginTestPath returns the UserInfo.
        return try {
            val result = service.refreshUserInfo(ApiUrls.SsoPaths.loginTestPath).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    // 短信验证码登录
    suspend fun loginByCode(phone: String, code: String, deviceInfo: DeviceInfo): Rest<UserInfo> {
        // The phone and verification code go to loginByVerifyCodePath together with the device
        // info body.
        return try {
            val result = service.loginByPhone(ApiUrls.SsoPaths.loginByVerifyCodePath,phone, code, deviceInfo.toRequestBody()).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * Sends the code with the device info body through loginWithCodeBody on loginByWxPath.
     */
    suspend fun loginByWx(code: String, deviceInfo: DeviceInfo): Rest<UserInfo> {
        return try {
            val result = service.loginWithCodeBody(ApiUrls.SsoPaths.loginByWxPath,code, deviceInfo.toRequestBody()).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is UserInfo) {
                    Rest.success(resultData as UserInfo)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    /**
     * page.current and page.size are forwarded as they are; the PageData<*> check cannot see the
     * Orders type of the page's items.
     */
    suspend fun getOrderList(page: Page): Rest<PageData<Orders>> {
        return try {
            val result = service.getOrders(
                ApiUrls.OrderPaths.orderListPath,page.current,
                page.size
            ).await()
            if (result.success) {
                val resultData = result.data
                if (resultData is PageData<*>) {
                    Rest.success(resultData as PageData<Orders>)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${PageData::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    // 清空当前用户的缓存
    suspend fun refreshKey(): Boolean {
        // Calls "robot/clear" and reduces the outcome to a Boolean, in the same way as deleteUser.
        val result = try {
            val result = service.fetchString("robot/clear").await()
            if (result.success) {
                val resultData = result.data
                if (resultData is String) {
                    Rest.success(resultData as String)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${String::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
        return result.isSuccess()
    }

    /**
     * Alias of report with the same arguments.
     */
    suspend fun sendFeedback(content: String, contactUs: String) = report(content, contactUs)

    /**
     * Posts the contact and content to the feedback save path; success data may be null or a
     * String.
     */
    suspend fun report(
        content: String,
        contactUs: String
    ): Rest<String?> {
        return try {
            val data = mapOf("contactUs" to contactUs, "content" to content)
            val result =
                service.postForString(ApiUrls.FeedbackPaths.savePath,data.toRequestBody()).await()
            if (result.success) {
                val resultData = result.data
                // The explicit null test is needed because `null is String` is false, so a success
                // reply with data null returns Rest.success(null), while data 5 would be a type
                // mismatch.
                if (resultData == null || resultData is String) {
                    Rest.success(resultData as String?)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${String::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    // Blocking call, runs the request on the calling thread
    @Throws(IOException::class)
    fun uploadDeviceInfo(content: String) {
        // Reuses the feedback save path, with contactUs fixed to "error" and content as the
        // payload.
        val data = mapOf("contactUs" to "error", "content" to content)
        // The result of execute() is dropped; the caller sees only what the call throws, declared
        // above as IOException.
        service.sendChat(ApiUrls.FeedbackPaths.savePath,data.toRequestBody()).execute()
    }

    suspend fun reportResult(req: MessageReq, message: String, status: Int) {
        // Estimates the tokens as the tokenizer's count when TokenCounter has one, else the
        // character count, plus a fixed 20; for example, "hello world" without a tokenizer gives
        // 11 + 20 = 31, sent as req.tokens + 31.
        val tokens = (TokenCounter.tokenizer?.encode(message)?.size ?: message.length) + 20
        // messages holds exactly two entries: req.messages reduced by reportCell, and the
        // assistant reply built from message.
        val data =
            mapOf(
                "tokens" to (req.tokens + tokens),
                "messages" to listOf(
                    req.messages.reportCell(),
                    MessageCell.ofAssistant(message)
                ),
                "model" to req.model.modelName,
                "type" to req.useType.value,
                "status" to status
            )
        // Built before the try, so anything toRequestBody throws reaches the caller instead of
        // being caught.
        val requestBody = data.toRequestBody()
        // Returns nothing; success and failure alike end inside this method, and only cancellation
        // escapes the try.
        try {
            val result =
                service.post("message/reported",requestBody).await()
            if (result.success) {
                val resultData = result.data
                if (resultData != null) {
                    Rest.success(resultData)
                } else {
                    Rest.failWithMessage(
                        e = null,
                        "请求失败",
                        "类型不匹配, 需要的类型${Any::class}, 返回的类型 ${resultData} "
                    )
                }
            } else {
                Rest.failWithCode(null, result.code, result.msg, result.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithError(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }


    /**
     * Binds through registerByPhone on bindPhonePath with all three extra arguments null, using
     * the RestFactory spellings success2, fail and failure for the same branches as the template.
     */
    suspend fun bindPhone(): Rest<UserInfo> {
        try {
            val dk = service.registerByPhone(
                ApiUrls.SsoPaths.bindPhonePath,
                null,
                null,
                null,
            ).await()
            // return sits inside the try, so the catch clauses supply the result only when an
            // exception is thrown.
            return if (dk.success) {
                val value = dk.data
                if (value is UserInfo) {
                    RestFactory.success2(value)
                } else {
                    RestFactory.fail(
                        msg = "请求失败",
                        detail = "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 $value ",
                    )
                }
            } else {
                // Keeps the server's code, msg and full reply text, as the template's failWithCode
                // does.
                RestFactory.failure(code = dk.code, msg = dk.msg, detail = dk.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return when (e) {
                is HttpException -> {
                    RestFactory.failure(e, e.code(), "数据异常")
                }

                else -> {
                    RestFactory.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }
        }
    }

    /**
     * Sends "user_info/invited_by" with a null argument and expects UserInfo back.
     */
    suspend fun bindSuperior(): Rest<UserInfo> {
        try {
            val dk =
                service.loginWithCode("user_info/invited_by", null).await()
            return if (dk.success) {
                val value = dk.data
                if (value is UserInfo) {
                    RestFactory.success2(value)
                } else {
                    RestFactory.fail(
                        msg = "请求失败",
                        detail = "类型不匹配, 需要的类型${UserInfo::class}, 返回的类型 $value ",
                    )
                }
            } else {
                RestFactory.failure(code = dk.code, msg = dk.msg, detail = dk.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return when (e) {
                is HttpException -> {
                    RestFactory.failure(e, e.code(), "数据异常")
                }

                else -> {
                    RestFactory.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }
        }
    }

    /**
     * Sends deleteOrderPath with the fixed argument 0L; success needs String data.
     */
    suspend fun deleteOrder(): Rest<String> {
        try {
            val dk = service.queryOrder(ApiUrls.OrderPaths.deleteOrderPath, 0L).await()
            return if (dk.success) {
                val value = dk.data
                if (value is String) {
                    RestFactory.success2(value)
                } else {
                    RestFactory.fail(
                        msg = "请求失败",
                        detail = "类型不匹配, 需要的类型${String::class}, 返回的类型 $value ",
                    )
                }
            } else {
                RestFactory.failure(code = dk.code, msg = dk.msg, detail = dk.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return when (e) {
                is HttpException -> {
                    RestFactory.failure(e, e.code(), "数据异常")
                }

                else -> {
                    RestFactory.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }
        }
    }

    /**
     * Requests "user_info/user_short_info" with the fixed argument 0L and expects SimpleUserInfo.
     */
    suspend fun getOtherUserInfo(): Rest<SimpleUserInfo> {
        try {
            val dk = service.getUserInfo(
                url = "user_info/user_short_info",
                0L
            ).await()
            return if (dk.success) {
                val value = dk.data
                if (value is SimpleUserInfo) {
                    RestFactory.success2(value)
                } else {
                    RestFactory.fail(
                        msg = "请求失败",
                        detail = "类型不匹配, 需要的类型${SimpleUserInfo::class}, 返回的类型 $value ",
                    )
                }
            } else {
                RestFactory.failure(code = dk.code, msg = dk.msg, detail = dk.toString())
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return when (e) {
                is HttpException -> {
                    RestFactory.failure(e, e.code(), "数据异常")
                }

                else -> {
                    RestFactory.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }
        }
    }

    /**
     * Calls cashOut on "user_bill/req_withdraw" with the fixed value 0.0 and accepts data of any
     * type.
     */
    suspend fun loadCashOut(): Rest<Any> {
        return try {
            val api: ApiResponse<Any?> =
                (service as ZpApi).cashOut("user_bill/req_withdraw", 0.0).await()
            // `is Any` fails only for null, so a success reply without data becomes a failure.
            return if (api.success) {
                // Data of an unexpected type is reported as a failure
                if (api.data is Any) Rest.success(api.data as Any) else Rest.fail(
                    null,
                    "请求失败",
                    "类型不匹配, 需要的类型${Any::class}, 返回的类型 ${api.data} "
                )
            } else Rest.failWithCode(
                null,
                api.code,
                api.msg,
                api.toString()
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                // orEmpty gives the same empty detail as the elvis used elsewhere.
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }

    /**
     * Fetches the balance from "user_bill/balance"; the data must be CashOutData.
     */
    suspend fun loadCashOutData(): Rest<CashOutData> {
        return try {
            val api: ApiResponse<CashOutData> =
                (service as ZpApi).getCashOutData("user_bill/balance").await()
            return if (api.success) {
                // Data of an unexpected type is reported as a failure
                if (api.data is CashOutData) Rest.success(api.data as CashOutData) else Rest.fail(
                    null,
                    "请求失败",
                    "类型不匹配, 需要的类型${CashOutData::class}, 返回的类型 ${api.data} "
                )
            } else Rest.failWithCode(
                null,
                api.code,
                api.msg,
                api.toString()
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }
    /**
     * Fetches the collection data from "user_bill/collection"; the data must be InvitedData.
     */
    suspend fun loadInvitedData():Rest<InvitedData>{
        return try {
            val api: ApiResponse<InvitedData> =
                (service as ZpApi).getInvitedData("user_bill/collection").await()
            return if (api.success) {
                // Data of an unexpected type is reported as a failure
                if (api.data is InvitedData) Rest.success(api.data as InvitedData) else Rest.fail(
                    null,
                    "请求失败",
                    "类型不匹配, 需要的类型${InvitedData::class}, 返回的类型 ${api.data} "
                )
            } else Rest.failWithCode(
                null,
                api.code,
                api.msg,
                api.toString()
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }

    /**
     * Logs out through logoutPath; the reply's data type is String?, so a success reply with null
     * data fails the `is String` check.
     */
    suspend fun logout(): Rest<String> {
        return try {
            val api: ApiResponse<String?> =
                (service as ZpApi).logout(ApiUrls.SsoPaths.logoutPath).await()
            return if (api.success) {
                // Data of an unexpected type is reported as a failure
                if (api.data is String) Rest.success(api.data as String) else Rest.fail(
                    null,
                    "请求失败",
                    "类型不匹配, 需要的类型${String::class}, 返回的类型 ${api.data} "
                )
            } else Rest.failWithCode(
                null,
                api.code,
                api.msg,
                api.toString()
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }
}

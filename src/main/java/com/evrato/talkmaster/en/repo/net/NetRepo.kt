package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.Rest.Companion as RestFactory
import com.brivaza.base.net.BaseNetRepo
import com.evrato.talkmaster.en.model.resp.SimpleUserInfo
import com.evrato.talkmaster.en.model.resp.UserInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import unnamed.ApiResponse
import unnamed.ApiUrls

class NetRepo : BaseNetRepo() {

    suspend fun bindPhone(): Rest<UserInfo> {
        try {
            val dk = getApiService<ZpApi>().bindPhone(
                ApiUrls.SsoPaths.bindPhonePath,
                null,
                null,
                null,
            ).await() as ApiResponse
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
            return RestFactory.failWithMessage(e, "已取消", e.message)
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

    suspend fun bindSuperior(): Rest<UserInfo> {
        try {
            val dk =
                getApiService<ZpApi>().loginWithCode("user_info/invited_by", null).await() as ApiResponse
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
            return RestFactory.failWithMessage(e, "已取消", e.message)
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

    suspend fun deleteOrder(): Rest<String> {
        try {
            val dk = getApiService<ZpApi>().getOrderStatus(ApiUrls.OrderPaths.deleteOrderPath, 0L).await() as ApiResponse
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
            return RestFactory.failWithMessage(e, "已取消", e.message)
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

    suspend fun getOtherUserInfo(): Rest<SimpleUserInfo> {
        try {
            val dk = getApiService<ZpApi>().getUserInfo(
                path = "user_info/user_short_info",
                0L
            ).await() as ApiResponse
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
            return RestFactory.failWithMessage(e, "已取消", e.message)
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
}

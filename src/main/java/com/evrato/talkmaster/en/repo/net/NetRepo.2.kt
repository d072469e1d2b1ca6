package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.talkmaster.en.model.resp.CashOutData
import com.evrato.talkmaster.en.model.resp.InvitedData
import retrofit2.HttpException
import unnamed.ApiResponse
import unnamed.ApiUrls
import java.util.concurrent.CancellationException

/**
 * Every call wraps its outcome in a Rest instead of throwing. A server reply with success false
 * keeps its code and msg, and errors thrown by the request or await become failures too.
 */
class NetRepo : BaseNetRepo() {
    suspend fun loadCashOut(): Any {
        return try {
            // If service is not a ZpApi, the ClassCastException lands in the generic catch as a
            // network failure.
            val api: ApiResponse<Any?> =
                (service as ZpApi).withdrawAmount("user_bill/req_withdraw", 0.0).await()
            // A success with null data fails the is check, since null is never an instance. It is
            // therefore reported as a type mismatch, not a success.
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
            Rest.failWithMessage(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // An HttpException carries a non-2xx status, which is passed on as the failure code.
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }

    /**
     * Same handling as loadCashOut, with CashOutData as the expected type.
     */
    suspend fun loadCashOutData(): Any {
        return try {
            val api: ApiResponse<CashOutData> =
                (service as ZpApi).getCashOutInfo("user_bill/balance").await()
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
            Rest.failWithMessage(e, "已取消", e.message)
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
     * Same handling as loadCashOut, with InvitedData as the expected type.
     */
    suspend fun loadInvitedData():Any{
        return try {
            val api: ApiResponse<InvitedData> =
                (service as ZpApi).getInvitedInfo("user_bill/collection").await()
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
            Rest.failWithMessage(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
            }
        }
    }

    suspend fun logout(): Any {
        return try {
            // The data is nullable here, but a null on success still counts as a failure.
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
            Rest.failWithMessage(e, "已取消", e.message)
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

package com.brivaza.base.bean

import androidx.annotation.Keep
import unnamed.ApiResponse

/**
 * The servers' reply envelope {code, msg, data, success}.
 */
@Keep
class BaseResp<T>(
    override val code: Int,
    override val msg: String?,
    override val data: T?,
    override val success: Boolean
) : ApiResponse<T> {

    /**
     * Turns the reply into a Rest: success=false keeps code and msg; data of another type than R
     * is a type mismatch failure.
     */
    inline fun <reified R> getRestModel2(): Rest<R> {
        if (!success) return Rest.failWithCode(null, code, msg ?: "", toString())
        val value = data
        return if (value is R) Rest.success(value)
        else Rest.failWithMessage(null, "请求失败", "类型不匹配, 需要的类型${R::class}, 返回的类型 $value ")
    }

    override fun toString(): String = "BaseResp(code=$code, msg=$msg, data=$data, success=$success)"
}

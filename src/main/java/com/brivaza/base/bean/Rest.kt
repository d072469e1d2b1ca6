/*
 * Wraps an operation's outcome as an optional value plus an integer code, where 0 is success, -1 a
 * generic failure and 1 still loading; failures also carry a user message, a developer message and
 * the throwable. The companion's many factory names only rename parameters, turn null messages
 * into empty strings and then forward to success or one of the fail overloads. The extension
 * functions at the bottom await a Deferred and turn its result or exception into a Rest.
 */
package com.brivaza.base.bean

import androidx.annotation.Keep
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import java.util.concurrent.CancellationException

@Keep
class Rest<out T>(
    val value: T?,
    val code: Int,
    val msg: String = "",
    val deverMsg: String? = null,
    val error: Throwable? = null
) {
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        /**
         * A null value becomes a CODE_ERROR failure, so fromValue(null, "none") gives code -1 and
         * msg "none".
         */
        @JvmStatic
        fun <T> fromValue(value: T?, msg: String): Rest<T> =
            if (value != null) success(value) else fail(msg = msg)

        @JvmStatic
        fun <T> success(value: T?): Rest<T> = Rest(value, CODE_SUCCESS)

        /**
         * Drops the value so a failed Rest<A> can be returned as a Rest<B>; the code, messages and
         * error carry over unchanged.
         */
        fun <T> copyFailure(rest: Rest<*>) = Rest<T>(null, rest.code, rest.msg, rest.deverMsg, rest.error)

        @JvmStatic
        fun <T> fail(error: Throwable? = null, code: Int, msg: String = "", deverMsg: String? = null): Rest<T> {
            // Throws IllegalArgumentException for code 0, so a result built here never reads as a
            // success; CODE_LOADING is still accepted.
            require(code != CODE_SUCCESS) { "code 不能是 $CODE_SUCCESS" }
            return Rest(null, code, msg, deverMsg, error)
        }

        @JvmStatic
        fun <T> fail(error: Throwable? = null, msg: String = "", deverMsg: String? = null): Rest<T> =
            Rest<T>(null, CODE_ERROR, msg, deverMsg, error)

        // The other names callers make results by.
        @JvmStatic
        fun <T> success2(value: T?): Rest<T> = success(value)

        @JvmStatic
        fun <T> findSuccess(value: T?): Rest<T> = success(value)

        @JvmStatic
        fun <T> fromNullable(value: T?, msg: String): Rest<T> = fromValue(value, msg)

        @JvmStatic
        fun <T> failWithMessage(e: Throwable? = null, message: String? = "", detail: String? = null): Rest<T> =
            fail(e, message.orEmpty(), detail)

        @JvmStatic
        fun <T> failWithMessage(msg: String?, deverMsg: String? = null): Rest<T> = fail(msg = msg.orEmpty(), deverMsg = deverMsg)

        @JvmStatic
        fun <T> failWithCode(e: Throwable? = null, code: Int = CODE_ERROR, errMsg: String? = "", detail: String? = null): Rest<T> =
            fail(e, code, errMsg.orEmpty(), detail)

        @JvmStatic
        fun <T> failWithCode(code: Int, message: String?, detail: String?): Rest<T> = failWithCode(null, code, message, detail)

        @JvmStatic
        fun <T> error(error: Throwable? = null, msg: String? = "", detail: String? = null): Rest<T> =
            fail(error, msg.orEmpty(), detail)

        @JvmStatic
        fun <T> failWithError(error: Throwable? = null, msg: String? = "", detail: String? = null): Rest<T> =
            fail(error, msg.orEmpty(), detail)

        @JvmStatic
        fun <T> failure(e: Throwable? = null, code: Int = CODE_ERROR, msg: String? = "", detail: String? = null): Rest<T> =
            fail(e, code, msg.orEmpty(), detail)

        @JvmStatic
        fun <T> fail(msg: String?, detail: String?): Rest<T> = fail(msg = msg.orEmpty(), deverMsg = detail)

        /** Still running: neither a success nor a failure yet. */
        const val CODE_LOADING = 1

        /**
         * Code 1 is not CODE_SUCCESS, so a loading result reports isSuccess as false.
         */
        @JvmStatic
        fun <T> loading(): Rest<T> = Rest(null, CODE_LOADING)

    }

    /**
     * The JVM name keeps this getter from clashing with the isSuccess() function below; the value
     * is computed once, at construction.
     */
    @get:JvmName("isSuccessValue")
    val isSuccess = code == CODE_SUCCESS

    fun isSuccess() = isSuccess

    var canRetry = false


    /**
     * 当成功时，返回类型和 Deferred<T?> 的 T? 的可空性一致，返回 null 一定是失败的。
     * 当失败时，永远返回 null ，并且返回 Rest<T>
     */
    fun data(): T? = value

    val isCancel: Boolean
        get() = error is CancellationException

    /**
     * Failures hold a null value, so eq(null) is true for every failure.
     */
    fun eq(other: @UnsafeVariance T?): Boolean {
        return other == value
    }

    override fun toString(): String {
        return "Rest(value=$value, msg='$msg', deverMsg=$deverMsg, error=$error), isSuccess=$isSuccess"
    }
}



/**
 * Cancellation is caught first and rethrown so the coroutine still cancels; any other exception
 * becomes a CODE_ERROR failure with msg "失败" and the exception message as deverMsg.
 */
suspend inline fun <X, Y> Deferred<X>.fromDeferred(onSuccess: (X) -> Rest<Y>): Rest<Y> {
    val onError: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") }
    try {
        return onSuccess(await())
    } catch (e: kotlinx.coroutines.CancellationException) {
        e.printStackTrace()
        throw e
    } catch (e: Exception) {
        return onError(e)
    }
}

suspend inline fun <X, Y> Deferred<X>.fromDeferred(
    onSuccess: (X) -> Rest<Y>,
    onError: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") }
): Rest<Y> {
    try {
        return onSuccess(await())
    } catch (e: kotlinx.coroutines.CancellationException) {
        e.printStackTrace()
        throw e
    } catch (e: Exception) {
        return onError(e)
    }
}

/**
 * A null awaited value still counts as success; an HttpException keeps its own message as msg, and
 * any other exception gets the network notice with its message as deverMsg.
 */
suspend inline fun <T> Deferred<T?>.respFromDeferred(): Rest<T> {
    try {
        return Rest.success(await())
    } catch (e: HttpException) {
        return Rest.fail(e, e.message ?: "")
    } catch (e: Exception) {
        e.printStackTrace()
        return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
    }
}

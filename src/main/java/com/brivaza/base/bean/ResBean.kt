/*
 * Awaits a BaseResp and maps it to Rest: code 0 becomes success with its data, other codes and
 * HTTP errors become fail, and any other exception becomes error.
 */
package com.brivaza.base.bean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

suspend fun <T : Any> fromDeferred(block: Deferred<BaseResp<T>>): Rest<T> {
  return try {
    val response = block.await()
    if (response.code == 0) {
      Rest.success(response.data)
    } else {
      Rest.fail(code = response.code, msg = response.msg.orEmpty(), deverMsg = response.toString())
    }
  } catch (e: CancellationException) {
    e.printStackTrace()
    // Rethrown so coroutine cancellation propagates instead of turning into an error result.
    throw e
  } catch (e: Exception) {
    e.printStackTrace()
    when (e) {
      is HttpException -> {
        Rest.fail(e, code = e.code(), msg = "数据异常")
      }

      else -> {
        Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
      }
    }
  }
}

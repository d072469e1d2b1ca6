/*
 * Screens user text in two stages: a substring match against locally cached words, then a
 * server-side check through NetRepo. load fills the cached set from a remote key-value entry. Both
 * the cached words and the text being checked pass through normalize, so matching ignores case and
 * whitespace. checkValidWord returns a Rest whose msg is for the user, while deverMsg carries the
 * technical reason.
 */
package com.evrato.talkmaster.en.moudle

import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.GsonUtils
import com.evrato.talkmaster.en.repo.net.NetRepo
import retrofit2.HttpException
import java.util.concurrent.CancellationException

object BlackListManager {
    val instance get() = this

    // 本地黑名单缓存
    private val sensitiveWords: List<String> = emptyList()

    // 远程加载的黑名单缓存
    private val loadedWords = mutableSetOf<String>()

    /**
     * 检查内容是否合法
     */
    suspend fun checkValidWord(text: String, needSayAsk:Boolean): Rest<String> {
        // This reply is shown when content is rejected; a failed network check uses errorSaying
        // instead, so the user is asked to repeat rather than told the content is refused.
        val txt = if (needSayAsk) "Your question contains sensitive content that I am unable to answer.。" else "Sorry, please say it again."

        val errorSaying =  "Sorry, please say it again."


        // 先检查本地敏感词
        if (!isContentAllowed(text)) {
            return Rest.failWithMessage(
                msg = txt,
                deverMsg = "本地敏感词不合规"
            )
        }

        // Reuses the shared NetRepo, creating and storing one on first use.
        val netRepo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
        val checkResult = netRepo.checkWord(text)
        if (!checkResult.isSuccess){
            return Rest.failWithMessage(
                msg = errorSaying,
                deverMsg = checkResult.deverMsg
            )
        }

        // A successful call whose value is null falls through to success.
        if (checkResult.isSuccess && checkResult.value?.isValid() == false) {
            return Rest.failWithMessage(
                msg = txt,
                deverMsg = checkResult.deverMsg
            )
        }

        return Rest.success2("成功")
    }


    /**
     * 检查内容是否包含敏感词
     * @return true表示内容合法，false表示包含敏感词
     */
    fun isContentAllowed(text: String?): Boolean {
        if (text == null) return true

        // Example: "Bad  Word" becomes "badword", which also matches inside "notabadwordhere",
        // since this is a substring test.
        val normalized = normalize(text)
        if (normalized.isBlank()) return true

        // 检查本地黑名单
        val localMatch = sensitiveWords.firstOrNull { normalized.contains(it) }

            // 检查远程黑名单
        val remoteMatch = loadedWords.firstOrNull { normalized.contains(it) }

        return localMatch == null && remoteMatch == null
    }

    suspend fun load(): Boolean {
        // Skips the request once any words are cached; an empty result leaves the set empty, so
        // the next call fetches again.
        if (loadedWords.isNotEmpty()) {
            return true
        }

        val netRepo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
        val response: Rest<Map<String, Any>> = try {
            netRepo.service.getBlackList(key = "black_list").await().getRestModel2<Map<String, Any>>()
        } catch (e: CancellationException) {
            e.printStackTrace()
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.failWithCode(e, e.code(), "数据异常")
            } else {
                Rest.failWithMessage(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }

        var result: Rest<Set<String>>
        if (!response.isSuccess) {
            response.error?.printStackTrace()
            result = Rest.copyFailure(response)
        } else {
            try {
                var mp = response.value as Map<*, *>
                // The "val" entry is turned into text and parsed as a JSON array of strings.
                val chhh = "${mp.get("val")}"
                val type = object : TypeToken<Set<String>>() {}.type
                val value = GsonUtils.fromJson<Set<String>>(chhh, type)
                if (value != null) {
                    result = Rest.success2(value)
                } else {
                    mp = response.value as Map<*, *>
                    val throwable = Exception("${mp.get("val")}")
                    result = Rest.failWithMessage(throwable, "数据异常")
                }
            } catch (e: Exception) {
                result = Rest.failWithMessage(e, "服务器数据异常，请稍后再试", "$response")
            }
        }

        if (!result.isSuccess) {
            return false
        } else {
            val value = result.value
            if (value != null) {
                // Stored normalized so they compare directly with normalized input.
                loadedWords.addAll(value.map { normalize(it) })
                return true
            }
        }
        return false
    }

    fun normalize(text: String): String {
        return text.lowercase().replace(Regex("\\s+"), "")
    }
}

/*
 * Gson target for a Baidu translate reply. It holds the error code and the list of translated
 * entries. It maps the code to a Chinese user message and joins the translated lines into one
 * string when the reply counts as a success.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.baidu

import androidx.annotation.Keep
import unnamed.isNotNullOrEmpty

@androidx.annotation.Keep
class BaiduResp {

    private var trans_result: List<TransEntry>? = null
    /**
     * Starts as the success code, so a reply with no error_code field counts as success if entries
     * exist.
     */
    private val error_code: String? = "52000"


    /**
     * Several codes share a message, and any code not listed falls to the last branch.
     */
    fun getMsg(): String {
        return when (error_code) {
            SUCCESS_CODE -> {
                "请求成功"
            }
            "54003" -> {
                "请求失败， 请重试"
            }
            "52001" -> {
                "请求失败， 请重试"
            }
            "52002" -> {
                "请求失败， 请重试"
            }
            "54001" -> {
                "请更换其他翻译引擎，或联系开发者,错误码：" + error_code
            }
            "54000" -> {
                "请更换其他翻译引擎，或联系开发者,错误码：" + error_code
            }
            "54004" -> {
                "尴尬了~ 服务器欠费。请联系开发者"
            }
            "54005" -> {
                "请求失败， 请重试"
            }
            "58000" -> {
                "请求过于频繁"
            }
            "58001" -> {
                "抱歉，臣妾实在翻不出来~ 要不找小企鹅试试？"
            }
            "58002" -> {
                "请更换其他翻译引擎，或联系开发者,错误码：" + error_code
            }
            "90107" -> {
                "请更换其他翻译引擎，或联系开发者,错误码：" + error_code
            }
            "50003" -> {
                "请更换其他翻译引擎，或联系开发者,错误码：" + error_code
            }
            else -> {
                "请更换其他翻译引擎，或重试"
            }
        }
    }



    /**
     * Entries "a" and "b" give "a\nb"; an entry with null dst adds an empty line.
     */
    fun getResult(): String? {
        if (getSuccess() && trans_result.isNotNullOrEmpty()) {
            return trans_result!!.joinToString(separator = "\n") { it -> it.dst  ?: "" }
        }
        return null
    }

    fun getSuccess(): Boolean {
        // Needs both the success code and a non-null entry list.
        return error_code == SUCCESS_CODE && trans_result != null
    }

    @Keep
    class TransEntry {
        var src: String? = null
            private set
        var dst: String? = null
            private set
    }

    companion object {
        const val SUCCESS_CODE = "52000"
    }
}

/*
 * A withdrawal record holding a status code, amount and times, with helpers that give display text
 * and fallbacks for missing values.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class CashOutBill(
    val status: Int,
    val amount: Float,
    val createTime: String,
    val remark: String?,
    val updateTime: String?,
) {

    /**
     * statusStr maps these codes to labels; any other code gets an unrecognized label.
     */
    companion object Status {
        const val INVALID = 0
        const val SUCCESS = 1
        const val APPLYING = 2
        const val FAIL = 3
    }

    fun safeRemark(): String {
        return remark ?: "暂无"
    }

    fun safeUpdateTime(): String {
        // Falls back to the creation time when no update time is present.
        return updateTime ?: createTime
    }

    fun statusStr(): String {
        return when (status) {
            INVALID -> "已失效"
            SUCCESS -> "成功"
            APPLYING -> "审核中"
            FAIL -> "审核失败"
            else -> "未识别"
        }
    }
}

/*
 * Invite income record. status() maps bizStatus to a label, and unsettled orders show the time
 * they unlock.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 我的收益-邀请流水
 *
 */
@Keep
class InvitedOrder(
        val amount: Double,
        val orderCost: Double,
        val orderGoods: String,
        val orderUserIcon: String,
        val orderUserNickname: String,
        val createTime: String,
        val bizStatus: Int
) {

    companion object {
        /**
         * One formatter is shared by every instance. It uses the same pattern for parsing
         * createTime and formatting the unlock time.
         */
        private val formatter = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)
    }

    fun status(): String {
        return when (bizStatus) {
            1 -> "已到账"
            6 -> "用户已退款"
            else -> {
                // For any status other than 1 or 6, a createTime that fails to parse shows as
                // frozen. Otherwise the label is createTime plus 15 days, reformatted and followed
                // by the unlock suffix.
                val curTime = try {
                    formatter.parse(createTime)!!.time
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                if (curTime == 0L) {
                    "冻结中"
                } else {
                    val c = TimeUnit.DAYS.toMillis(15)
                    formatter.format(curTime + c) + " 后解锁"
                }

            }
        }
    }
}

/*
 * Holds a prepay code with its channel number and client pay info text. The channel is resolved
 * through PayChannel.fromValue each time it is read.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import com.evrato.talkmaster.en.model.PayChannel

@Keep
data class PreCode(
    val code: String,
    val payChannel: Int,
    val clientPayInfo: String
) {
    val channel: PayChannel
        get() = PayChannel.fromValue(payChannel)


    inline fun <reified T> getPrepayInfo(): T {
        when (channel) {
            PayChannel.WECHAT -> {
                val json = clientPayInfo
                throw NullPointerException()
            }
            PayChannel.ALIPAY -> throw RuntimeException("暂时不支持阿里支付")

            else -> throw RuntimeException("不支持的支付类型")
        }
    }
}

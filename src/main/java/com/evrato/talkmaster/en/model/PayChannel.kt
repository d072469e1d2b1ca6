/*
 * Lists payment channels with a numeric code, a display name and a platform name. The companion
 * maps a code back to a channel, falling back to SYSTEM. It also marks the two Alipay signing
 * channels as subscriptions.
 */
package com.evrato.talkmaster.en.model

enum class PayChannel(val value: Int, val displayName: String, val platformName: String) {
    WECHAT(0, "微信", "微信"),
    ALIPAY(1, "支付宝", "支付宝"),

    SYSTEM(2, "系统", "系统") {
        override fun canPay() = false
    },

    ALI_H5_PAY(11, "支付宝 H5 支付", "支付宝"),

    AliPaySubscribe(13, "支付宝支付并签约", "支付宝"),

    AliSubscribe(14, "支付宝 独立签约", "支付宝");


    companion object {
        /**
         * A null code and an unknown code both give SYSTEM, so fromValue(5) is SYSTEM, which
         * cannot pay.
         */
        fun fromValue(value: Int?) =
            value?.let {
                values().firstOrNull { it.value == value }
            } ?: SYSTEM

        fun PayChannel.isSubscription() = this == AliPaySubscribe || this == AliSubscribe

        fun fromCode(value: Int?) = fromValue(value)
        fun from(value: Int?) = fromValue(value)

        // A subscription channel needs the renewal agreement ticked by the user
        fun isValid(channel: PayChannel) = channel.isSubscription()
        fun needsAgreement(channel: PayChannel) = channel.isSubscription()
    }


    /**
     * Only SYSTEM overrides this to return false.
     */
    open fun canPay() = true
}

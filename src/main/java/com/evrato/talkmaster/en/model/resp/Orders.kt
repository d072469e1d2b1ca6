/*
 * Models an order record and turns its numeric status and cost type codes into display text and
 * pay-state checks, comparing them against the private constants in the companion object. canRepay
 * joins payFail with the channel's own canPay answer from PayChannel.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import com.evrato.talkmaster.en.model.PayChannel
import java.io.Serializable

@Keep
data class Orders(

    val costType: Int,

    val costValue: Double,

    val goodInfo: String,

    val id: Long,

    val orderTime: String,

    val payTime: String?,
    //0：已下单，1：已支付 2：已取消 3:支付失败 4:已退款
    var status: Int,

    val effect: Int,

    val openOrderId: String?,

    val payChannel: Int?,

    var statusName: String?,
) : Serializable {

    /**
     * True only for cancelled, failed or refunded orders whose channel allows paying. A null
     * payChannel is passed to fromValue as it is.
     */
    fun canRepay() = payFail() && PayChannel.fromValue(payChannel).canPay()

    /**
     * Example: costType 0 and costValue 12.5 give "12.5 金币". Any type other than 0 or 2 uses the
     * yuan format.
     */
    fun costInfo(): String {
        if (costType == COIN) {
            return "$costValue 金币"
        } else if (costType == COUPON) {
            return "抵用券兑换"
        } else {
            return "${costValue}元"
        }
    }

    val payStatusDesc: String
        get() {
            // Status 0 (ordered) has no branch here, so it yields "未知", just like any out-of-range
            // value.
            when (status) {
                PAY_STATUS_PAIED -> {
                    return "已支付"
                }

                PAY_STATUS_CANCLE -> {
                    return "已取消"
                }

                PAY_STATUS_REFUND -> {
                    return "已退款"
                }

                PAY_STATUS_FAIL -> {
                    return "支付失败"
                }
            }
            return "未知"

        }


    fun isCurrencyOrder() = costType == CURRENCY

    fun isPaied(): Boolean {
        return status == PAY_STATUS_PAIED
    }

    //支付结束（成功或失败）
    fun payEnd() = status == PAY_STATUS_PAIED
            || status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL
            || status == PAY_STATUS_REFUND


    /**
     * Refunded orders count as failed here, so canRepay can be true for them.
     */
    fun payFail() = status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL || status == PAY_STATUS_REFUND


    companion object {
        private val PAY_STATUS_ORDERED = 0
        private val PAY_STATUS_PAIED = 1
        private val PAY_STATUS_CANCLE = 2
        private val PAY_STATUS_FAIL = 3
        private val PAY_STATUS_REFUND = 4

        private var COIN = 0
        private var CURRENCY = 1
        private var COUPON = 2
    }

}

/*
 * Earnings response for invites, holding income, invitee and withdrawal lists. The summary figures
 * are read from propertyList by key. Each defaults to "0" when its key is absent.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class InvitedData(
        val amount: Double,
        /**
         * 邀请流水-收入
         */
        val billList: List<InvitedOrder>,
        /**
         * 邀请列表
         */
        val inviteList: List<InvitedUser>,
        /**
         * 邀请流水 - 提现
         */
        val withdrawList: List<CashOutBill>,
        val propertyList: List<UserProperty>
) {
    private var mProperties: Map<String, String>? = null

    private val properties: Map<String, String>
        get() {
            // The key-to-value map is built on first access and cached. If keys are duplicated,
            // the last value wins.
            return mProperties ?: propertyList.associateBy({ it.key }, { it.value }).also {
                it.toString()
                mProperties = it
            }
        }

    val freezeValue: String
        get() = properties["amount_profit_disabled"] ?: "0"


    val canCashOutValue: String
        get() = properties["amount_profit"] ?: "0"

    val cashOutValue: String
        get() = properties["amount_withdraw"] ?: "0"


    val invitedCount: String
        get() = properties["invited_count"] ?: "0"


}

package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

/**
 * 我的收益-邀请流水-提现
 *
 */
@Keep
class InviteWithdrawal(
        val status: String,
        val value: Float,
        val time: String
)

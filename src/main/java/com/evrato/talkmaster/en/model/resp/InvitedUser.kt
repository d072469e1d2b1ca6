package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

/**
 * 我的收益-邀请人
 *
 */
@Keep
class InvitedUser(
        val displayNick: String,
        val icon: String,
        val isBuy: Boolean,
        val invitedByTime: String
)

package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

/**
 * 简单的用户信息
 * 昵称、icon
 *
 */
@Keep
class SimpleUserInfo(
    val id: Long,
    val displayNick: String? = null,
    val vipValid: Boolean = false,
    val inviteCode: String = "",
    val icon: String? = null
) {

}

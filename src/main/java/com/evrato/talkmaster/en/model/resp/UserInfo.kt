package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 登录用户信息, returned by login, bind and user_info/get_user; the token authorises later requests.
 */
@Keep
class UserInfo(
    val id: Long,
    val displayNick: String? = null,
    val icon: String? = null,
    val regTime: String? = null,
    val vipValid: Boolean = false,
    val vipExpireTime: String? = null,
    val inviteCode: String = "",
    val token: String? = null
) : Serializable {

    val isVip: Boolean
        get() = vipValid

    // The expiry time while VIP is valid, else "未开通"
    fun vipInfo(): String = if (vipValid && !vipExpireTime.isNullOrEmpty()) vipExpireTime else "未开通"
}

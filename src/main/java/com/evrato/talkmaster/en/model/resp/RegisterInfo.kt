/*
 * Carries sign-up input and checks it in a fixed order. It returns a Rest holding the first
 * failing rule's message, or a success value once every check passes.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo

@Keep
class RegisterInfo(
    val phone: String,

    val code: String,

    val password: String,


    val nickName: String,

    val deviceInfo: DeviceInfo

) {
    //数据合法性
    fun valid(): Rest<String> {
        // matches needs the whole string to fit, so the phone must be exactly 11 digits.
        if (!phone.matches("\\d{11}".toRegex())) {
            return Rest.fromNullable(null, "手机号长度不符合要求")
        }
        if (code.length < 4) {
            return Rest.fromNullable(null, "验证码不符合规则")
        }
        // Together with the next check, the password must be 6 to 15 characters.
        if (password.length < 6) {
            return Rest.fromNullable(null, "密码过短")
        }
        if (password.length > 15) {
            return Rest.fromNullable(null, "密码不能超过 15位")
        }
        // Nickname length must be 2 to 15 characters inclusive.
        if (nickName.length > 15 || nickName.length < 2) {
            return Rest.fromNullable(null, "昵称长度不符合要求")
        }
        return Rest.success2("符合")
    }
}

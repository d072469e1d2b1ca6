package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

/**
 * WeChat pay parameters parsed from PrePayCode.clientPayInfo (JSON keys as WeChat names them).
 */
@Keep
class WxPrepayInfo(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val `package`: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
)

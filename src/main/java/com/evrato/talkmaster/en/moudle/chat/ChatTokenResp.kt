package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep

/**
 *
token 接口响应
 */
@Keep
class ChatTokenResp(
    val data: String
) {
}

/*
 * Carries the text of a shared exchange: a type, a feature name, and a request and a response,
 * each with its own title.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
class ShareContent(
    /**
     * 类型
     */
    val type: String,
    /**
     * 功能名称
     */
    val functionalName: String,
    val reqTitle: String,
    val respTitle: String,
    /**
     * 请求
     */
    val req: String,
    /**
     * 响应
     */
    val resp: String,
) {
    companion object {
        private const val TYPE_WRITER = "英文创作"
    }
}

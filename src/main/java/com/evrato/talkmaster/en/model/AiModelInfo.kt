/*
 * Pairs a chat model with its display name and description.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep
import unnamed.ChatModel

@Keep
class AiModelInfo(
    val model: ChatModel,   //模型类型
    val display: String,    //显示名称
    val desc: String,       //描述
)

package com.evrato.talkmaster.en.model

/**
 * 聊天数据类型
 */
enum class ChatDataType {
    /** 发送文本/语音 */
    SEND,

    /** 接收文本 */
    RESP,

    /** 接收加载中文本, 所有未接收到消息 */
    RESP_LOADING,

    /** 角色选择列表 */
    NODE_LIST,

    /** 提示消息 */
    TIPS,
}

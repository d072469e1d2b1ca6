package com.evrato.talkmaster.en.model.talk

/**
 * 说话人状态
 *
 */
enum class TalkerStatus(
    val display: String,
) {
    // 未知
    UNKNOWN("未知"),

    // 加载中
    LOADING("加载中"),

    // 欢迎
    WELCOME("欢迎"),

    // 闲置
    IDLE("闲置"),

    // 聆听中
    LISTEN("聆听中"),

    // 思考中
    THINKING("思考中"),

    // 回复中
    TALKING("回复中")
}

package com.evrato.talkmaster.en.model

/**
 *事件类型
 */
enum class EventType {
    //插入
    INSERT,

    //删除
    DELETE,

    //更新
    UPDATE,

    //查询
    QUERY,

    //简单通知
    NOTIFY
}

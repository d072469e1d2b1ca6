/*
 * Pairs an event type with a payload, and validData reports whether the payload is non-null.
 */
package com.evrato.talkmaster.en.model

import java.io.Serializable

/**
 * 事件
 */
data class Event<T>(val eventType: EventType, val data: T) : Serializable {

    fun validData() = data != null
}

/*
 * Holds a chat model with load and refresh times, and decides whether the cached model is still
 * usable and when it should be refreshed.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep
import com.brivaza.base.utils.requireMessage
import unnamed.ChatModel
import java.util.concurrent.TimeUnit

@Keep
class AiModelConfig(val model: ChatModel, var inited: Boolean = true) {

    //加载时间
    var loadTime: Long = 0
    //上次刷新时间
    var lastRefreshTime: Long = 0

    companion object

    /**
     * 是否有效，最长缓存3天
     */
    fun isValid(): Boolean {
        val loadDuration = System.currentTimeMillis() - loadTime
        // The config is valid while inited is true and the model was loaded under 3 days ago, so a
        // loadTime of 0 is never valid.
        return inited && loadDuration < TimeUnit.DAYS.toMillis(3)
    }

    /**
     * 是否需要更新
     */
    fun needUpdate(): Boolean {
        val loadDuration = System.currentTimeMillis() - lastRefreshTime
        // An invalid config needs an update once 30 seconds have passed since lastRefreshTime. In
        // every other case it needs one only after 2 hours.
        if (!isValid() && loadDuration > 30_000) {
            requireMessage(this, "需要更新， valid=${isValid()}, loadDuration=$loadDuration")
            return true
        }
        val result = loadDuration > TimeUnit.HOURS.toMillis(2)
        if (result) {
            requireMessage(this, "需要更新， valid=${isValid()}, loadDuration=$loadDuration")
        } else {
            requireMessage(this, "无需更新， valid=${isValid()}, loadDuration=$loadDuration")
        }
        return result
    }
}

/*
 * Enumerates analytics event keys; each constant posts its key with an attribute map through
 * MobclickAgent using the app context.
 */
package com.evrato.talkmaster.en.module

import com.umeng.analytics.MobclickAgent
import com.evrato.talkmaster.en.App

enum class UmengEvent(val key: String) {
    ACTIVE("event_active"),
    GUIDE("event_guide"),
    SHOW_VIP("event_show_vip"), //会员页浏览量
    BUY_SUCCESS("event_buy_success"),
    WRITE("event_write"), //编写文章
    SHARE("event_share"), //分享
    USE_MODULE("event_use_module"),
    ;

    fun postMap(map: Map<String, Any?> = emptyMap()) {
        MobclickAgent.onEventObject(App.context, key, map)
    }

    /**
     * E.g. postValue(3) sends {value=3} under the constant's key.
     */
    fun postValue(value: Any) {
        postMap(mapOf("value" to value))
    }
}

/*
 * Keeps the open-service configuration in memory and persists it as JSON in a local key-value
 * store under "open_service". load fetches the configuration from the server and writes both
 * copies. getCachedConfig returns the memory copy or, after a restart, restores it from storage.
 */
package com.evrato.talkmaster.en.moudle

import com.brivaza.base.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.OpenServiceConfig
import com.evrato.talkmaster.en.model.TtsConfig
import com.evrato.talkmaster.en.repo.net.NetRepo
import unnamed.SpStore
import com.brivaza.base.utils.toJson

object EncryptedManager {
    val instance get() = this
    private val sp by lazy { SpStore("encrypted_config", App.AppHolder.context) }

    // 缓存
    private var cachedConfig: OpenServiceConfig? = null

    // 获取当前缓存配置
    fun getCachedConfig(): OpenServiceConfig? {
        // The stored copy is parsed only while nothing is held in memory.
        if (cachedConfig!=null){
            return cachedConfig
        }
        val json = sp.get("open_service", "")
        val type = object : TypeToken<OpenServiceConfig>() {}.type
        cachedConfig = GsonUtils.fromJson(json, type)
        return cachedConfig

    }

    // 获取缓存中的TTS配置
    fun getTtsConfig(): TtsConfig? {
        return getCachedConfig()?.tts
    }

    // 从服务器加载并缓存配置
    suspend fun load(): Boolean {
        val netRepo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
        val result = netRepo.getOpenConfig()
        // On failure, the existing cache and stored copy are left as they were.
        if (result.isSuccess && result.value != null) {
            cachedConfig = result.value
            sp.put("open_service", cachedConfig!!.toJson())
            return true
        }
        return false
    }


}

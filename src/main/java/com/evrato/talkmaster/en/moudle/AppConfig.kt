/*
 * Holds app-wide remote settings in one singleton: a free-form common config map, the chosen AI
 * chat model and app update info. Both configs are loaded from the "configs" SpStore at start-up,
 * then replaced by NetRepo fetches and saved back as JSON, so the last good values survive
 * restarts and failed requests. refresh() fetches the model before the common config, and
 * observers hear of new data through configRefreshed and updateInfoLiveData.
 */
package com.evrato.talkmaster.en.moudle

import android.content.Context
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.GsonUtils
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import com.evrato.talkmaster.en.model.AiModelConfig
import com.evrato.talkmaster.en.model.AiModelConfigResp
import com.evrato.talkmaster.en.model.NetSwitchConfig
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiUrls
import unnamed.AppUpdateChecker2
import unnamed.ChatModel
import unnamed.Md5Utils
import unnamed.ModelProvider
import androidx.lifecycle.MutableLiveData
import unnamed.SpStore
import com.google.gson.reflect.TypeToken

object AppConfig : AppUpdateChecker2 {
	@JvmField val instance = this
	@JvmStatic fun getInstance() = this
	private const val KEY_COMMON_CONFIG = "common_config"
	private const val KEY_AI_MODEL_NEW = "KEY_AI_MODEL_NEW"

	private val prefs = SpStore("configs", App.AppHolder.getContext())
	var appUpdateInfo: AppUpdateInfo? = null
	val updateInfoLiveData = MutableLiveData<Rest<AppUpdateInfo>>()

	/**
	 * Reads the "enter_main" entry as a list of NetSwitchConfig and uses the first one whose
	 * isTargetVersion() holds; no config, no key, an empty list or no match all yield true.
	 */
	val isEnterMain: Boolean get() {
		val config = commonConfig
		if (config == null || !config.containsKey("enter_main")) {
			return true
		}
		val json = config["enter_main"].toString()
		val listType = object : TypeToken<List<NetSwitchConfig>>() {}.type
		val configs = GsonUtils.fromJson<List<NetSwitchConfig>>(json, listType)
		if (configs.isNullOrEmpty()) {
			return true
		}
		return configs.find { it.isTargetVersion() }?.value ?: true
	}

	/**
	 * Same lookup on "direct_enter_vip", but each missing case yields false.
	 */
	val isDirectEnterVip: Boolean get() {
		val config = commonConfig
		if (config == null || !config.containsKey("direct_enter_vip")) {
			return false
		}
		val json = config["direct_enter_vip"].toString()
		val listType = object : TypeToken<List<NetSwitchConfig>>() {}.type
		val configs = GsonUtils.fromJson<List<NetSwitchConfig>>(json, listType)
		if (configs.isNullOrEmpty()) {
			return false
		}
		return configs.find { it.isTargetVersion() }?.value ?: false
	}

	/**
	 * Fetches only when forced or when nothing is cached; a failed fetch leaves appUpdateInfo
	 * null, so the next unforced call tries again.
	 */
	override suspend fun checkForUpdate(force: Boolean): AppUpdateInfo? {
		if (force || appUpdateInfo == null) {
			syncUpdate()
		}
		return appUpdateInfo
	}

	suspend fun syncUpdate() {
		val rest = CommonNetRepo.updateInfo()
		if (!rest.isSuccess) {
			rest.error?.printStackTrace()
		}
		// Failures are posted too, so observers receive the error Rest; postValue allows calling
		// off the main thread.
		updateInfoLiveData.postValue(rest)
		appUpdateInfo = rest.value
	}

	fun getShareAppContent(context: Context): String {
		// Falls back to the base URI when the common config lacks "share_app_content".
		return commonConfig?.takeIf { it.containsKey("share_app_content") }?.let { it["share_app_content"].toString() } ?: ApiUrls.getInstance().getBaseUri().uri
	}

	var configRefreshed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

	/**
	 * Only the common config result is returned; the model refresh outcome is dropped.
	 */
	suspend fun refresh(): Boolean {
		refreshAiModel(true)
		return refreshNormalConfig()
	}

	// ai模型配置
	var aiModelConfig: AiModelConfig

	fun refreshAiModelAsync() {
		GlobalScope.launch {
			refreshAiModel(false)
		}
	}

	suspend fun refreshAiModel(force: Boolean): Boolean {
		val key = KEY_AI_MODEL_NEW
		val storeConfigStrValue = prefs.get<String>(key, "") ?:""
		val storedConfig = GsonUtils.fromJson<AiModelConfig>(storeConfigStrValue, object : TypeToken<AiModelConfig>() {}.type)
		// Reuses the stored model when not forced, when it parsed and when needUpdate() is false.
		if (!force && storedConfig != null && !storedConfig.needUpdate()) {
			aiModelConfig = storedConfig
			return true
		}
		val startTime = System.currentTimeMillis()
		val rest = NetRepo.getInstance().getConfigOfKeyBlocking<AiModelConfigResp>("ai_models_v4")
		if (rest.isSuccess) {
			// A successful response without a value returns false and leaves aiModelConfig
			// unchanged.
			val value = rest.value ?: return false
			val config = AiModelConfig(ChatModel(value.model_value ?: "glm-4-airx", ModelProvider), true)
			config.loadTime = startTime
			config.lastRefreshTime = startTime
			prefs.set(key, Md5Utils.toJson(config))
			aiModelConfig = config
			return true
		}
		// 请求失败时沿用本地配置, 没有则使用默认模型
		aiModelConfig = storedConfig ?: AiModelConfig(ChatModel.GLM4_AIRX, false)
		// The attempt time is stamped on failure too, while loadTime keeps its stored value.
		aiModelConfig.lastRefreshTime = startTime
		return false
	}

	var commonConfig: Map<String, Any>? = null

	/**
	 * Runs after commonConfig's null initializer above, so the loaded map is kept; aiModelConfig
	 * holds this default until refreshAiModel replaces it.
	 */
	init {

		val json = prefs.get<String>(KEY_COMMON_CONFIG, "") ?: ""
		commonConfig = GsonUtils.fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {
		}.getType())

		aiModelConfig = AiModelConfig(ChatModel.GLM4_AIRX, false)
	}

	suspend fun refreshNormalConfig(): Boolean {
		val rest = NetRepo.getInstance().getConfig()
		if (rest.isSuccess) {
			commonConfig = rest.value // 这里目前只实现了整个配置的覆盖
			// A successful but null response clears the map in memory while the old stored JSON
			// stays, so it comes back on the next start.
			if (commonConfig != null) {
				val json = Md5Utils.toJson(commonConfig!!)
				prefs.set(KEY_COMMON_CONFIG, json)
			}
			// setValue must be called on the main thread, unlike postValue.
			configRefreshed.value = true
		}
		return rest.isSuccess
	}
}

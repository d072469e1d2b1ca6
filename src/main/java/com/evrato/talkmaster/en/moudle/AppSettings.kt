/*
 * Wraps the "configs" preference store with typed getters and setters keyed by KEYS constant
 * names. It records the first launch time on construction and exposes the AI chat model from
 * AppConfig, starting a background refresh when that config reports it needs one. Enum settings
 * are stored as constant names.
 */
package com.evrato.talkmaster.en.moudle

import android.content.Context
import androidx.annotation.Keep
import com.evrato.talkmaster.en.core.const_.BaseUrl
import com.evrato.talkmaster.en.model.TranslateType
import com.evrato.talkmaster.en.ui.dialog.TranslateEngine
import unnamed.ChatModel
import unnamed.SpStore

class AppSettings constructor(val context: Context) {

    private val preferences = SpStore("configs", context)

    /**
     * Read once at construction; it is both the value stored and the sentinel default checked in
     * init.
     */
    private val launchTime = System.currentTimeMillis()

    init {
        // Save the current launch time as the first launch time when none is stored yet
        if (preferences.get(KEYS.FIRST_LAUNCH.name, launchTime) == launchTime) {
            preferences.put(KEYS.FIRST_LAUNCH.name, launchTime)
        }
    }

    /**
     * 大模型生成语句
     */
    val aiModel: ChatModel
        get() {
            // The timestamp is set right after the async refresh starts, not when it ends, and
            // this call returns whatever model is current, which may be the one from before the
            // refresh.
            if (AppConfig.aiModelConfig.needUpdate()) {
                AppConfig.refreshAiModelAsync()

                AppConfig.aiModelConfig.lastRefreshTime = System.currentTimeMillis()
            }
            return AppConfig.aiModelConfig.model
        }

    fun setTranslateEngine(translateEngine: TranslateEngine) {
        preferences.put(KEYS.TRANS_ENGINE.name, translateEngine.name)
    }

    fun setTranslateType(transType: TranslateType) {
        preferences.put(KEYS.TRANS_TYPE.name, transType.name)
    }

    fun getTranslateEngine(): TranslateEngine {
        // A stored name that matches no constant makes valueOf throw IllegalArgumentException;
        // with nothing stored, ENGINE_DEFAULT is used.
        return TranslateEngine.valueOf(
            preferences.get(KEYS.TRANS_ENGINE.name, TranslateEngine.ENGINE_DEFAULT.name)
        )
    }

    fun getTranslateType() : TranslateType {
        return TranslateType.valueOf(
            preferences.get(KEYS.TRANS_TYPE.name, TranslateType.ZH2EN.name)
        )
    }

    val userEnName: String
        get() = preferences.get(KEYS.USER_EN_NAME.name, "Daniel")

    val agreeAccepted: Boolean
        get() = preferences.get(KEYS.AGREE_ACCEPT.name, false)

    fun saveReportExitTime() {
        preferences.put(KEYS.REPORT_EXIT.name, System.currentTimeMillis())
    }

    /**
     * 最小播放间隔 ms
     */
    val speakInterval: Long
        get() = preferences.get(KEYS.SPEAK_INTERVAL.name, 2000L)



    /** The server environment picked on the net-debug page, stored under BASE_URL. */
    fun setBaseUrl(baseUrl: BaseUrl) = preferences.put(KEYS.BASE_URL.name, baseUrl.name)

    val sp get() = preferences.sp

    val prefs: SpStore get() = preferences

    /**
     * The type of default selects which stored type is read for key.
     */
    fun <T> get(key: String, default: T): T = preferences.get(key, default)

    fun ignoreUpdate(versionCode: Int) = preferences.put(KEYS.IGNORE_UPDATE_VERSION.name, versionCode)

    /**
     * Returns 0 until ignoreUpdate has stored a version code.
     */
    fun getIgnorePopupUpdateDialogVersion(): Int = preferences.get(KEYS.IGNORE_UPDATE_VERSION.name, 0)

    fun ignoreAnnouncement(announceCode: String?) = preferences.put(KEYS.IGNORE_ANNOUNCE.name, announceCode)

    // region keys
    @Keep
    enum class KEYS {
        // Constant names are the preference keys, so renaming one loses access to its stored
        // value; @Keep stops shrinking from renaming them.
        AGREE_ACCEPT,
        REPORT_EXIT,

        IGNORE_ANNOUNCE,
        SPEAK_INTERVAL,

        FIRST_LAUNCH,
        REQUIRE_PHONE_PERMISSION,
        IGNORE_UPDATE_VERSION,
        BASE_URL,

        OPERATE_GUIDE,
        WELFARE_SHOW,
        TIP_SHOW,
        TRANS_ENGINE,
        TRANS_TYPE,


        //大模型对话
        CURRENT_AI_MODEL,

        USER_EN_NAME,
        ;

    }

    // endregion

}

/*
 * Sets up process-wide state when the application starts. onCreate stores the App in instance,
 * then creates the main-looper handler and AppSettings, initializes UserManager and TokenCounter,
 * installs an idle watcher and pre-initializes analytics. Setup that depends on consent (device
 * info, analytics, crash reporting, the WeChat API and the fragment listener provider) lives in
 * initSdk. onCreate runs initSdk only when the agreement flag is already set; otherwise something
 * must call it later. The companion and AppHolder accessors all read instance, so they work only
 * after onCreate has assigned it.
 */
package com.evrato.talkmaster.en

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.brivaza.base.utils.log
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.module.Umeng
import com.evrato.talkmaster.en.moudle.AppSettings
import com.evrato.talkmaster.en.open.wx.RegToWxReceiver
import java.util.concurrent.TimeUnit
import unnamed.AlbumActivity
import unnamed.AppContextHolder
import unnamed.AppInfoUtils
import unnamed.CompositeFragmentListener
import unnamed.DefaultWindowStyle
import unnamed.HolderProvider
import unnamed.IdleSplashWatcher
import unnamed.TokenCounter
import unnamed.WindowStyle
import unnamed.WxApiHolder

class App : Application() {

    companion object {

        @JvmStatic
        fun context(): Context {
            return App.AppHolder.getContext()
        }

        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        // The other names callers reach the same context, settings and application by.
        @get:JvmName("contextValue")
        val context: Context get() = AppHolder.getContext()
        @JvmStatic
        fun getContext(): Context = AppHolder.getContext()
        @get:JvmName("settingsValue")
        val settings: AppSettings get() = AppHolder.getSettings()
        @JvmStatic
        fun getSettings(): AppSettings = AppHolder.getSettings()
        val app: App get() = instance
        val application: App get() = instance
        val appHolder get() = AppHolder
        val appName: String get() = AppInfoUtils.getAppName(instance)
    }

    /**
     * The accessors read instance, so calling them before onCreate has assigned it throws.
     */
    object AppHolder {
        /**
         * The renamed getters stop these property accessors from clashing on the JVM with the
         * getContext, getSettings and getHandler functions below.
         */
        @get:JvmName("contextValue")
        val context: Context get() = getContext()
        @get:JvmName("settingsValue")
        val settings: AppSettings get() = getSettings()
        @get:JvmName("handlerValue")
        val handler: Handler get() = getHandler()

        fun getContext(): Context {
            return instance.applicationContext
        }

        fun getHandler(): Handler {
            return instance.handler
        }

        fun getSettings(): AppSettings {
            return instance.appSetting
        }
    }

    @get:JvmName("appSettings")
    val settings: AppSettings get() = appSetting
    val isAgreed: Boolean get() = appSetting.agreeAccepted

    private lateinit var appSetting: AppSettings

    private var sdkInitialized = false
    private lateinit var handler: Handler

    override fun onCreate() {
        super.onCreate()
        WindowStyle.style = DefaultWindowStyle
        handler = Handler(Looper.getMainLooper())
        instance = this
        val context = applicationContext
        appSetting = AppSettings(context)
        // Runs after instance and appSetting are set, so code reached from onInit can already use
        // AppHolder.
        listOf(UserManager)
                .forEach {
                    it.onInit(context)
                }
        TokenCounter.initialize(context)
        // 3 minutes becomes 180000 ms, passed as an Int. The callback relaunches the launcher
        // entry for whatever it receives, unless that is an AlbumActivity.
        registerActivityLifecycleCallbacks(IdleSplashWatcher(TimeUnit.MINUTES.toMillis(3L).toInt()) {
            if (it is AlbumActivity)
                return@IdleSplashWatcher
            // restart from the launcher entry and reload data
            it.packageManager.getLaunchIntentForPackage(it.packageName)?.apply {
                this.putExtra("KEY_LOAD_DATA", true)
                this.putExtra("KEY_ENTER_MAIN", false)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }?.let { intent -> it.startActivity(intent) }
        })
        Umeng.logger.value.log("KEY=${Umeng.getUmengKey(context)}")
        // preInit runs on every start, before consent; the full UMConfigure.init waits for
        // initSdk.
        UMConfigure.preInit(context, Umeng.getUmengKey(context), AppInfoUtils.getChannel(context))
        if (appSetting.agreeAccepted) {
            initSdk()
        }
    }

    fun initSdk() {
        // The flag is set before any SDK call, so a repeated call returns here even if a later
        // step threw.
        if (sdkInitialized) return
        log("initSDk")
        sdkInitialized = true
        DeviceManager.initDeviceInfo(this)
        val context = applicationContext
        Umeng.logger.value.log("KEY=${Umeng.getUmengKey(context)}")
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(
                context,
                Umeng.getUmengKey(context),
                AppInfoUtils.getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE,
                "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = AppInfoUtils.getChannel(context)//设置渠道

        // The strategy carries the channel set above into crash reports.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setIsDevelopmentDevice(context, false)

        WxApiHolder.api = WXAPIFactory.createWXAPI(
                App.context(),
                "YOUR_WECHAT_APP_ID",
                true
        )
        // Uses the same app id the API was created with.
        WxApiHolder.api.registerApp("YOUR_WECHAT_APP_ID")
        App.context().registerReceiver(RegToWxReceiver(), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        // Umeng is the only fragment listener, and the provider is installed last, after every SDK
        // is set up.
        val listener = CompositeFragmentListener(listOf(Umeng))
        AppContextHolder.provider = HolderProvider(listener)
    }

}

/*
 * Runs a queue of startup checkers and then routes the user onward. initViews builds the checker
 * list and hands it to checkerSequence. It then calls prepareEnterMain, which either shows the
 * agreement dialog or initializes the SDK and starts check(). check() runs the sequence in a
 * coroutine guarded by the checking flag, and a run that reports no next step sets checkFailed so
 * onResume can restart it. On success the activity either just closes or opens the guide, VIP or
 * home screen, and then finishes.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.showErrorToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.core.deviceid.OaIdCertManager
import com.evrato.talkmaster.en.core.splashchecker.ActiveAppChecker
import com.evrato.talkmaster.en.core.splashchecker.AnnouncementChecker
import com.evrato.talkmaster.en.core.splashchecker.AppUpdateChecker
import com.evrato.talkmaster.en.core.splashchecker.CheckerSequence
import com.evrato.talkmaster.en.core.splashchecker.LoadDataChecker
import com.evrato.talkmaster.en.core.splashchecker.LoginChecker
import com.evrato.talkmaster.en.core.splashchecker.TimeSyncChecker
import com.evrato.talkmaster.en.core.splashchecker.WelfareChecker
import com.evrato.talkmaster.en.core.ui.UserAgreeDialog
import com.evrato.talkmaster.en.databinding.ActivitySplashBinding
import com.evrato.talkmaster.en.manager.AiModuleFactory
import com.evrato.talkmaster.en.module.UmengEvent
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.BlackListManager
import com.evrato.talkmaster.en.moudle.EncryptedManager
import com.evrato.talkmaster.en.moudle.HomeManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Checker
import unnamed.CheckerContext
import unnamed.ClickHandler2
import unnamed.Constants2
import unnamed.DataLoader
import unnamed.NetworkSnackbarChecker
import unnamed.WindowStyle

/**
 * 启动页
 *1）依次执行各个检查器：网络、时间同步、版本更新、公告、加载数据、登录、激活、每日福利
 *2）入口参数要求不进入首页时，检查结束后直接关闭
 *3）否则进入引导页、会员页或 App 首页
 */
class SplashActivity : VBActivity<ActivitySplashBinding>(), Constants2, CheckerContext<AppCompatActivity> {

    /**
     * Retries only after a failed run that is not still in progress; the reset makes the sequence
     * start again from its first checker instead of where it stopped.
     */
    override fun onResume() {
        super.onResume()
        if (checkFailed && !checking) {
            checkerSequence.reset()
            check()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * checkFailed is cleared before the checking guard, so a call arriving during an active run
     * also clears a pending failure mark; the active run sets it again if it fails.
     */
    override fun check() {
        lifecycleScope.launch {
            checkFailed = false
            if (checking) {
                return@launch
            }
            checking = true
            // Suspends until the sequence ends; false means a checker stopped the chain, so
            // navigation is skipped and the next onResume retries.
            val hasNext = checkerSequence.check(this@SplashActivity)
            checking = false
            if (!hasNext) {
                checkFailed = true
                return@launch
            }
            // A missing extra defaults to true, so a plain launch goes on to the main flow; false
            // lets callers use this screen only for the checks.
            val intentMain = intent.getBooleanExtra("KEY_ENTER_MAIN", true)
            if (!intentMain) {
                finish()
                return@launch
            }
            vb.splashContainer.removeAllViews()
            // If the guide flag is false, GuideActivity opens with CLEAR_TOP. Otherwise a non-VIP
            // user goes to VipActivity only when the config asks for direct VIP entry, and
            // everyone else goes home.
            val isGuide = App.instance.settings.get("OPERATE_GUIDE", false)
            if (isGuide) {
                if (AppConfig.instance.isDirectEnterVip && !UserManager.instance.isVip) {
                    VipActivity.startActivity(this@SplashActivity, true)
                } else {
                    HomeManager.instance.startHome(this@SplashActivity)
                }
            } else {
                openActivity(this@SplashActivity, GuideActivity::class.java) {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }
            // Finishes after starting any target so the splash is not left on the back stack.
            finish()
        }
    }

    private val checkerSequence = CheckerSequence()
    /**
     * True while checkerSequence.check is suspended; it keeps the dialog callback, onResume and
     * other callers from starting a second concurrent run.
     */
    var checking = false
    private var checkFailed = false
    override fun getBarConfig(): WindowStyle =
        WindowStyle.TRANS_LIGHT_NO_PADDING

    override fun initViews(savedInstanceState: Bundle?) {
        // 检测器队列
        val checkers = mutableListOf<Checker<AppCompatActivity>>()

        // When false, no checker is added and the sequence receives an empty list.
        val loadData = intent.getBooleanExtra("KEY_LOAD_DATA", true)

        if (loadData) {
            checkers.add(NetworkSnackbarChecker())

            //时间同步
            checkers.add(TimeSyncChecker())

            // 检查APP升级
            checkers.add(AppUpdateChecker(AppConfig.instance))

            // 检查公告
            checkers.add(AnnouncementChecker())

            // 加载数据检测器
            checkers.add(
                LoadDataChecker(
                    retryCount = 3,
                    forceReload = false,
                    object : DataLoader {

                        // A failed certificate load only shows a toast and does not stop loading;
                        // device info is initialized only when it succeeds. The remaining loads
                        // run in order, and the first one returning false ends loading with false,
                        // so later loads are skipped.
                        override suspend fun loadData(): Boolean {
                            val context = App.context
                            val loadRet = OaIdCertManager.load(context)
                            if (!loadRet) {
                                showErrorToast(
                                    this@SplashActivity,
                                    "数据异常， 请联系开发者"
                                )
                            } else {
                                DeviceManager.instance.initDeviceInfo(App.context)
                            }
                            // 刷新服务端配置
                            AppConfig.instance.refresh() || return false
                            // 加载黑名单
                            BlackListManager.instance.load() || return false
                            EncryptedManager.instance.load() || return false
                            //ai 工厂初始化
                            AiModuleFactory.instance.init(false) || return false
                            // 获取 Home 数据
                            return HomeManager.instance.load()
                        }
                    })
            )

            // 检查用户 Login 检查器
            checkers.add(LoginChecker(UserManager.instance))

            // 检查应用的激活
            checkers.add(ActiveAppChecker())

            // 检查每日福利
            checkers.add(WelfareChecker())
        }
        checkerSequence.setData(checkers)

        vb.btnEnter.setOnClickListener(ClickHandler2(this))

        prepareEnterMain()

        // After 10 seconds the enter button is made visible, giving a manual way forward while
        // checks are still running or have stalled.
        lifecycleScope.launch {
            delay(10000)
            vb.btnEnter.visibility = View.VISIBLE
        }
    }

    /**
     * On the first run the agree callback writes AGREE_ACCEPT synchronously with commit before
     * initSdk and check, so consent is stored before SDK setup. Cancel closes the activity. An
     * already agreed user goes straight to SDK setup and checking.
     */
    fun prepareEnterMain() {
        if (!App.instance.isAgreed) {
            UserAgreeDialog.newInstance().also {
                it.onAgree = {
                    val editor = App.instance.settings.sp.edit()
                    editor.putBoolean("AGREE_ACCEPT", true)
                    editor.commit()

                    //友盟 激活事件
                    UmengEvent.ACTIVE.postMap()

                    //系统初始化
                    App.application!!.initSdk()

                    checkerSequence.reset()
                    check()
                    false
                }
                it.onCancel = {
                    finish()
                    false
                }
            }.show(supportFragmentManager, "useragree")

        } else {
            App.application!!.initSdk()
            checkerSequence.reset()
            check()
        }
    }


    /**
     * Supplies this activity to the checkers as their owner.
     */
    override fun getCheckerOwner(): AppCompatActivity = this
}

/*
 * Drives phone-number one-key login through PhoneNumberAuthHelper. initAuthSdk creates the helper
 * once and checks the environment. startOneKeyLogin then configures and lays out the authorization
 * page and asks for a login token. The token listener either hands the token to loginByAliToken
 * for the server exchange or reports a failure. Every outcome goes to handleLoginResult, whose
 * result code decides whether the page stays open, closes quietly, or closes and falls back to
 * LoginActivity. The helper, the availability flags and the screen size in dp are shared across
 * these calls, so initAuthSdk must run before any helper use.
 */
package com.evrato.talkmaster.en.moudle.ali

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.activity.FragmentContainerActivity
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.resolveAttrData
import com.brivaza.base.utils.showErrorToast
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.showTipToast
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.databinding.ItemWxLoginBinding
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.activity.LoginActivity
import com.evrato.talkmaster.en.ui.fragment.WxLoginFragment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import unnamed.ApiUrls
import unnamed.AppInfoUtils
import unnamed.CallbackAdapter
import unnamed.LoadStateViewModel
import unnamed.LoginClickListener
import unnamed.Logger4
import unnamed.ScopeProvider
import unnamed.ScreenUtils
import unnamed.StringUtils3
import unnamed.SwitchClickListener

class AliLogin : LoadStateViewModel() {

    /**
     * Width and height of the authorization page in dp, recomputed by startOneKeyLogin from the
     * page orientation; they size the privacy alert and place the buttons.
     */
    var screenWidth: Int               = 0
    var screenHeight: Int              = 0
    var isSdkInitialized               = false
    var isAuthPageVisible              = false
    /**
     * Starts true, and only the environment-check listener in initAuthSdk clears it. Nothing in
     * this class sets it back, so once it is false every later startOneKeyLogin goes straight to
     * the 10001 fallback.
     */
    var isAuthAvailable                = true
    /**
     * Assigned only in initAuthSdk; handleLoginResult and the page setup both use it, so accessing
     * it before initAuthSdk has run throws.
     */
    lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    val logger: Logger4 by lazy { Logger4.create("AliLogin", false) }

    /**
     * 处理登录结果
     */
    fun handleLoginResult(rest: Rest<UserInfo>) {
        // The result code picks the outcome. Success saves the user and closes the page. 10003
        // shows the error and keeps the page open for a retry. 10002 closes the page without a
        // toast. 10001 closes it and opens LoginActivity without a toast. Any other failure shows
        // the message (default text when empty) and opens LoginActivity.
        updateState(false)
        mPhoneNumberAuthHelper.hideLoginLoading()
        if (rest.isSuccess) {
            showTipToast(App.AppHolder.context, "登录成功")
            // value is asserted non-null, so a successful Rest without a user throws here.
            UserManager.saveUserInfo(rest.value!!, true)
            mPhoneNumberAuthHelper.setAuthListener(null)
            mPhoneNumberAuthHelper.quitLoginPage()
        } else {
            var msg = rest.msg
            if (StringUtils3.isEmpty(msg)) {
                msg = "一键登录失败，已切换到其他方式登录"
            }
            if (rest.code == 10003) {
                // 留在授权页，由用户重试
                App.AppHolder.context.showErrorToast(msg, true)
                return
            }
            if (rest.code != 10002) {
                // 10001 不用提示了
                if (rest.code != 10001) {
                    App.AppHolder.context.showErrorToast(msg, true)
                }
                openActivity(App.AppHolder.context, LoginActivity::class.java)
            }
            // Every path that closes the page clears the listener first; only the 10003 return
            // above skips this and keeps the listener attached.
            mPhoneNumberAuthHelper.setAuthListener(null)
            mPhoneNumberAuthHelper.quitLoginPage()
        }
    }

    /**
     * 初始化阿里认证SDK
     */
    fun initAuthSdk(activity: BaseActivity) {
        // This guard means observe and helper creation happen once per instance, however often
        // startOneKeyLogin calls this.
        if (isSdkInitialized) {
            return
        }
        observe(activity)
        isSdkInitialized = true
        // 手机号一键登录
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(s: String) {

            }

            override fun onTokenFailed(s: String) {
                logger.info("获取token失败：$s")
                // A failure of the environment check below lands here and disables one-key login
                // for later attempts.
                isAuthAvailable = false
            }
        })
        // 关闭日志
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(false)
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        // startOneKeyLogin reads isAuthAvailable before calling initAuthSdk, so a failure of this
        // check can only affect attempts after the first.
        mPhoneNumberAuthHelper.checkEnvAvailable(2)

    }

    fun openWxLogin(activity: FragmentActivity) {
        // Opens the WeChat login screen, then closes the authorization page with code 10002, which
        // skips both the toast and LoginActivity.
        FragmentContainerActivity.open(activity, WxLoginFragment::class.java)
        handleLoginResult(Rest.failWithCode(null, 10002, null, null))
    }

    fun startOneKeyLogin(activity: BaseActivity) {
        // 初始化后，如果不可用，一般都不能使用了
        if (!isAuthAvailable) {
            handleLoginResult(
                    Rest.failWithCode(
                            null,
                            10001,
                            "一键登录失败，已切换到其他方式登录",
                            null
                    )
            )
            return
        }
        initAuthSdk(activity)

        val authListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                logger.info("获取token失败：$s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // 700000 is mapped to 10002, so the page closes with no toast and no
                    // LoginActivity. Every other failure code, and unparsable JSON in the catch
                    // below, falls back to LoginActivity with an error toast.
                    if ("700000" == tokenRet.code) {
                        handleLoginResult(
                                Rest.failWithCode(
                                        null,
                                        10002,
                                        null,
                                        null
                                )
                        )
                    } else {
                        handleLoginResult(
                                Rest.failWithMessage(
                                        null,
                                        "一键登录失败，已切换到其他方式登录",
                                        s
                                )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleLoginResult(
                            Rest.failWithMessage(
                                    null,
                                    "一键登录失败, 切换到其他方式登录",
                                    s
                            )
                    )
                }
            }

            override fun onTokenSuccess(s: String) {
                // 成功回调返回token后，即可调用服务端接口进行一键登录/号码认证了
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only 600000 carries a token to exchange. 600001 and any other code are just
                    // logged, and the page is left as it is.
                    if ("600000" == tokenRet.code) {
                        logger.info("获取token成功")
                        // 登录验证
                        val token: String = tokenRet.token
                        // The server exchange runs in a coroutine scoped to this instance, and
                        // loginByAliToken passes its result to handleLoginResult.
                        ScopeProvider.scopeOf(this@AliLogin).launch {
                            loginByAliToken(token)
                        }
                    } else if ("600001" == tokenRet.code) {
                        logger.info("唤起授权页成功：$s")
                    } else {
                        logger.info("其他情况,$s")
                    }
                } catch (e: Exception) {
                    // A parse error in the success callback is only logged and does not reach
                    // handleLoginResult.
                    e.printStackTrace()
                    logger.info("解析异常：$s, ${e.message}")
                }
            }
        }
        mPhoneNumberAuthHelper.setAuthListener(authListener)
        isAuthPageVisible = false
        // 禁用用户点击授权页面的返回按钮时，触发返回事件回调
        mPhoneNumberAuthHelper.userControlAuthPageCancel()
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false)
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true)
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        mPhoneNumberAuthHelper.setUIClickListener(CallbackAdapter(this))

        // 移除之前添加的自定义控件，适用于某些场景定制化的需求
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        // 移除之前添加的自定义控件，适用于某些场景定制化的需求
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()

        // 移除所有添加的隐私协议控件
        mPhoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
        // 移除所有添加的隐私协议控件
        mPhoneNumberAuthHelper.removePrivacyRegisterXmlConfig()

        // API 26 上授权页方向跟随当前 Activity，其他版本为竖屏
        val orientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Height comes from ScreenUtils and width from displayMetrics, both in dp. Width rounds to
        // nearest: 1080 px at density 2.75 gives 392.7 + 0.5 = 393. A non-positive density counts
        // as 1.
        val screenHeightDp = (ScreenUtils.getScreenHeight(
                App.AppHolder.context,
                true) / App.AppHolder.context.applicationContext.getResources().displayMetrics.density).toInt()

        val mDensity = App.AppHolder.context.resources.displayMetrics.density
        // 默认情况下(竖屏)的宽度
        val screenWidthDp = (App.AppHolder.context.resources.displayMetrics.widthPixels / (if (mDensity <= 0.0f) 1.0f else mDensity) + 0.5f).toInt()
        var rotation = activity.windowManager.defaultDisplay.rotation
        // With SCREEN_ORIENTATION_BEHIND the page follows the activity, so the activity's
        // requested orientation decides; otherwise the fixed sensor-portrait value does.
        val requestedOrientation = if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            activity.requestedOrientation
        } else {
            orientation
        }
        // 按授权页方向确定屏幕宽高(dp)
        when (requestedOrientation) {
            // Landscape requests force ROTATION_90 and portrait requests ROTATION_180. Any other
            // request keeps the display's real rotation for the swap below.
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> rotation = Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> rotation = Surface.ROTATION_180
            else -> {}
        }
        // Rotations 90 and 270 swap the portrait sizes, so 393 x 800 dp becomes screenWidth 800
        // and screenHeight 393. An unknown rotation leaves the earlier values.
        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                screenWidth = screenWidthDp
                screenHeight = screenHeightDp
            }

            Surface.ROTATION_90 -> {
                screenWidth = screenHeightDp
                screenHeight = screenWidthDp
            }

            Surface.ROTATION_270 -> {
                screenWidth = screenHeightDp
                screenHeight = screenWidthDp
            }

            else -> {}
        }

        // Puts the 45 dp login button a little below the middle: a screenHeight of 800 gives (800
        // - 50) / 2 + 30 = 405. The number field sits 30 below that, at 375.
        val logBtnOffsetY = (screenHeight - 50) / 2 + 30

        // 一键登录按钮下方添加微信登录及其他登录方式
        val otherLoginY = (45 * 1.4f + logBtnOffsetY).toInt()
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "other_login",
            AuthRegisterViewConfig.Builder()
                .setView(ItemWxLoginBinding.inflate(
                    LayoutInflater.from(activity)
                ).also {
                    val p =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    val btnLayoutParams = it.btnLoginByWx.layoutParams
                    // This is the same 45 dp height passed to setLogBtnHeight for the one-key
                    // button.
                    btnLayoutParams.height = dpToPx(45)
                    it.btnLoginByWx.layoutParams = btnLayoutParams
                    it.btnLoginByWx.visibility = View.VISIBLE
                    it.btnLoginByWx.setOnClickListener(SwitchClickListener(this, activity, it))
                    it.tvLoginByOther.setOnClickListener(LoginClickListener(this, 0))
                    // otherLoginY is in dp and is converted to pixels here; the RelativeLayout
                    // rule below centers the row horizontally.
                    p.setMargins(0, dpToPx(otherLoginY), 0, 0)
                    p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    it.root.layoutParams = p
                }.root)
                .setRootViewId(0)
                .build()
        )
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.custom_ali_login,
                    object : AbstractPnsViewDelegate() {
                        // Runs when the SDK inflates custom_ali_login. The back view gets
                        // LoginClickListener with argument 1, while the other-login text uses 0.
                        override fun onViewCreated(view: View) {
                            findViewById(R.id.top_back)
                                .setOnClickListener(LoginClickListener(this@AliLogin, 1))
                            (findViewById(R.id.tvAppName) as TextView).text = AppInfoUtils.getAppName(view.context)
                        }
                    }
                )
                .build()
        )
        // This theme link color tints the agreement titles and the privacy alert content, against
        // gray base text.
        val vp_class_color = resolveAttrData(android.R.attr.textColorLink, activity)
        // The alert and its button scale with screenWidth: 393 dp gives 0.9 * 393 = 353 and 0.6 *
        // 393 = 235 after truncation. setScreenOrientation gets the same orientation used for the
        // size math above.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户隐私协议》", ApiUrls.getPrivacyUrl(activity))
                .setAppPrivacyTwo("《用户协议》", ApiUrls.getUserAgreementUrl(activity))
                .setAppPrivacyColor(Color.GRAY, vp_class_color)
                .setProtocolAction("com.brivaza.base.web")
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setPrivacyOffsetY_B(5)
                .setNumFieldOffsetY(logBtnOffsetY - 30)
                .setNumberSizeDp(16)
                .setSloganHidden(true)
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(true)
                .setNavColor(Color.TRANSPARENT)
                .setLogoHidden(true)
                .setLogBtnOffsetY(logBtnOffsetY)
                .setLogBtnHeight(45)
                .setLogBtnText("手机一键登录")
                .setLogBtnMarginLeftAndRight(40)
                .setLogBtnBackgroundDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.selector_primary_gradient_r30
                    )
                )
                .setLogBtnTextSizeDp(19)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogBottom(true)
                .setScreenOrientation(orientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertMaskAlpha(0.7f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(resolveAttrData(R.attr.colorSurface, activity))
                .setPrivacyAlertTitleContent("请阅读并同意以下条款")
                .setPrivacyAlertTitleTextSize(20)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertWidth(
                    (0.9 * (screenWidth)).toInt()
                )
                .setPrivacyAlertHeight(dpToPx(80))
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(vp_class_color)
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                .setPrivacyAlertContentHorizontalMargin(15)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(10)
                .setPrivacyAlertBtnWidth((0.6 * (screenWidth)).toInt())
                .setPrivacyAlertBtnHeigth(dpToPx(16))
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnBackgroundImgDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.selector_primary_gradient_r30
                    )
                )
                .setPrivacyAlertBtnContent("同意并登录")
                .create()
        )
        // handleLoginResult later calls updateState(false) and hideLoginLoading on each outcome;
        // the token request uses a timeout argument of 5000.
        showLoading()
        mPhoneNumberAuthHelper.getLoginToken(activity, 5000)
    }

    private suspend fun loginByAliToken(token: String) {
        showLoading()
        // Reuses the shared NetRepo instance, or creates and stores one when there is none yet.
        val repo = NetRepo.instance ?: NetRepo(true).also {
            NetRepo.instance = it
        }
        val info = DeviceManager.getDeviceInfo(App.AppHolder.context)
        var rest = repo.loginByToken(token, info)
        // Any server failure becomes 10003, so handleLoginResult keeps the page open with this
        // retry message instead of falling back to LoginActivity. The original error is carried
        // along.
        if (!rest.isSuccess) {
            rest = Rest.failWithCode(
                    rest.error,
                    10003,
                    "一键登录失败，请检查网络后重试或者选择其他登录方式",
                    rest.toString()
            )
        }
        updateState(true)
        handleLoginResult(rest)
    }

}

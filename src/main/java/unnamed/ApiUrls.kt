/*
 * Builds the endpoint paths and static page addresses the app sends to its backend. The base
 * address comes from BaseUrl.ONLINE, and getBaseUri returns its commonUri. Endpoint paths are
 * relative strings grouped by area in nested objects, so callers must join them to the base
 * address. Each page address gets a query parameter that AppInfoUtils reads from the given
 * Context.
 */
package unnamed

import android.content.Context

import com.evrato.talkmaster.en.core.const_.BaseUrl

/**
 * API接口URL工厂类
 */
object ApiUrls {

    /**
     * instance and getInstance both return this same object, so Java callers get a singleton
     * accessor next to the Kotlin object reference.
     */
    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    val baseUrl = BaseUrl.ONLINE

    val checkWordsPath: String = "message/check_words"

    /**
     * SSO相关接口路径
     */
    object SsoPaths {
        private const val SSO_PREFIX = "sso_new/"
        /**
         * SSO_PREFIX already ends with a slash, so these suffixes start without one; the order and
         * feedback groups do the reverse. For example, "sso_new/" plus "logout" gives
         * "sso_new/logout".
         */
        val loginByWxPath = StringUtils.concat(SSO_PREFIX, "loginByWx")
        val loginTestPath = StringUtils.concat(SSO_PREFIX, "login_test")
        val bindWechatPath = StringUtils.concat(SSO_PREFIX, "bind_wechat")
        val loginPhoneTokenPath = StringUtils.concat(SSO_PREFIX, "login_phone_token")
        val logoutPath = StringUtils.concat(SSO_PREFIX, "logout")
        val loginByVerifyCodePath = StringUtils.concat(SSO_PREFIX, "loginByVerifyCode")
        val bindPhonePath = StringUtils.concat(SSO_PREFIX, "bind_phone")
    }

    /**
     * 订单相关接口路径
     */
    object OrderPaths {
        private const val ORDER_PREFIX = "order"
        val orderListPath = StringUtils.concat(ORDER_PREFIX, "/order_list")
        val deleteOrderPath = StringUtils.concat(ORDER_PREFIX, "/delete_order")
        val buyGoodsPath = StringUtils.concat(ORDER_PREFIX, "/buy_goods")
        val getOrderPath = StringUtils.concat(ORDER_PREFIX, "/get_order")
        val checkOrderPayPath = StringUtils.concat(ORDER_PREFIX, "/check_order_pay")
        val repayPath = StringUtils.concat(ORDER_PREFIX, "/repay")
    }

    /**
     * 反馈相关接口路径
     */
    object FeedbackPaths {
        private const val FEEDBACK_PREFIX = "feedback"
        val savePath = StringUtils.concat(FEEDBACK_PREFIX, "/save")
    }

    /**
     * 获取Base URL
     */
    fun getBaseUri(): CommonUri {
        return baseUrl.commonUri
    }


    /**
     * 获取隐私政策URL
     */
    fun getPrivacyUrl(context: Context?): String {
        // Without a Context the channel cannot be read, so the privacy address is returned with no
        // query parameter.
        if (context == null) return "https://service.example/static/privacy.html"

        return "https://service.example/static/privacy.html" +
                "?channel=" + AppInfoUtils.getChannel(context)
    }

    /**
     * 获取用户协议URL
     */
    fun userAgreementUrl(context: Context) = getUserAgreementUrl(context)

    fun privacyUrl(context: Context?) = getPrivacyUrl(context)

    fun getUserAgreementUrl(context: Context): String {
        // Only the app name is added as a query parameter, and the Context must be non-null,
        // unlike in getPrivacyUrl.
        return "https://service.example/static//useragree.html" +
                "?appName=" + AppInfoUtils.getAppName(context)
    }

    /**
     * 获取VIP页面URL
     */
    fun getVipUrl(context: Context): String {
        return "https://service.example/static/vip.html" +
                "?channel=" + AppInfoUtils.getChannel(context)
    }

}

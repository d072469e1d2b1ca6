/*
 * Runs a payment for an order. pay checks that the needed client app is installed, fetches a
 * prepay order through a PrePayProvider, then hands it to launchClientPay. launchClientPay starts
 * WeChat, an Alipay web page, the Alipay SDK or an Alipay link, depending on the channel. Results
 * reach the UI through two LiveData fields, prePayResult and orderIdResult, which also drive the
 * inherited load state. Some channels finish later: launchClientPay stores the order in
 * pendingOrder, and the receiver registered in init takes that order and turns the result
 * broadcast into a prePayResult value.
 */
package com.evrato.talkmaster.en.ui.vms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.showSuccessToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.PrePayOrder
import com.evrato.talkmaster.en.model.resp.WxPrepayInfo
import com.evrato.talkmaster.en.ui.activity.AlipayWebActivity
import unnamed.AlipayChecker
import unnamed.CoroutineDispatchers
import unnamed.LoadStateViewModel
import unnamed.ScopeProvider
import unnamed.WxApiHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayVm : LoadStateViewModel() {

    /**
     * Source of the prepay order. pay always builds a NetPrePayProvider, so this interface only
     * separates the request from the client launch.
     */
    interface PrePayProvider {
        /**
         * 获取支付信息
         */
        suspend fun requestPrePay(): Rest<PrePayOrder>
    }

    /**
     * Final outcome for WeChat, Alipay and already-paid orders. The null that pay posts resets it
     * and is skipped by the load-state source.
     */
    val prePayResult = MutableLiveData<Rest<PrePayOrder>>()

    /**
     * Only the AliSubscribe branch posts here. It carries the order id after the Alipay link is
     * opened, or the failure when Alipay is missing.
     */
    val orderIdResult = MutableLiveData<Rest<Long>>()

    /**
     * Order awaiting a result broadcast. pay clears it and launchClientPay sets it. The receiver
     * reads and clears it, so a second broadcast finds null.
     */
    private var pendingOrder: PrePayOrder? = null
    private val payResultReceiver = object : BroadcastReceiver() {
        // Runs on the main thread, so it uses value instead of postValue. A success with
        // pendingOrder set posts that order as success. A success with null posts a failure saying
        // payment succeeded and to check the order list. A failure posts the broadcast message, or
        // a generic failure text when the extra is absent.
        override fun onReceive(context: Context?, intent: Intent) {
            val success = intent.getBooleanExtra(PAY_STATE, false)
            val msg = intent.getStringExtra(PAY_STATE_MSG_KEY) ?: "支付失败"
            val prePayOrder = pendingOrder
            pendingOrder = null
            if (success) {
                if (prePayOrder == null) {
                    val r = Rest.failWithMessage<PrePayOrder>("支付成功，请去订单列表查看")
                    prePayResult.value = r
                } else {
                    prePayResult.value = Rest.success(prePayOrder)
                }
            } else {
                prePayResult.value = Rest.failWithMessage(msg)
            }
        }
    }

    init {
        // Registered on the application context, so it lives as long as this ViewModel.
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action.
        ContextCompat.registerReceiver(
            App.context,
            payResultReceiver,
            IntentFilter(PAY_RESULT_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The success or failure of each non-null prePayResult sets the load state. Null resets
        // are skipped by let.
        loadStateLiveData.addSource(prePayResult) {
            it?.let { updateState(it.isSuccess) }
        }

        // orderIdResult only ends loading, whatever its outcome.
        loadStateLiveData.addSource(orderIdResult) {
            it?.let {
                hideLoading()
            }
        }
    }

    /**
     * Pairs with the registration in init. The receiver sits on the application context and
     * references this ViewModel, so it must be removed here.
     */
    override fun onCleared() {
        App.context.unregisterReceiver(payResultReceiver)
    }

    fun pay(payChannel: PayChannel, orderId: Long, extraId: Long? = null, activity: FragmentActivity, couponCodeId: Int = 0) =
        pay(this, payChannel, orderId, extraId, activity, couponCodeId)

    companion object {
        private const val PAY_RESULT_ACTION = "PayVm_PAY_RESULT_ACTION"
        private const val PAY_STATE = "PayVm_PAY_STATE"
        private const val PAY_STATE_MSG_KEY = "PAY_STATE_MSG_KEY"



        // 支付成功或失败
        private fun broadcastPayResult(success: Boolean, msg: String) {
            // setPackage limits delivery to this app, matching the non-exported registration. The
            // receiver of every live PayVm gets the broadcast.
            val intent = Intent(PAY_RESULT_ACTION).apply {
                putExtra(PAY_STATE, success)
                putExtra(PAY_STATE_MSG_KEY, msg)
                setPackage(App.context.packageName)
            }
            App.context.sendBroadcast(intent)
        }

        // Called from pay only for an unpaid prepay order. It branches on the channel inside the
        // prepay code, not on the channel the caller passed.
        protected suspend fun launchClientPay(
            vm: PayVm,
            prePayOrder: PrePayOrder,
            activity: FragmentActivity
        ) {

            when (prePayOrder.prepayCode.channel) {
                PayChannel.WECHAT -> {
                    // launchOk is false when WeChat is missing or clientPayInfo does not parse to
                    // WxPrepayInfo. Otherwise it is the result of sendReq.
                    val launchOk = prePayOrder.prepayCode.run {
                        if (WxApiHolder.api.isWXAppInstalled) {
                            when (channel) {
                                PayChannel.WECHAT -> {
                                    val type = object : TypeToken<WxPrepayInfo>() {}.type
                                    val prepayInfo: WxPrepayInfo =
                                        GsonUtils.fromJson<WxPrepayInfo>(clientPayInfo, type) ?: return@run false
                                    val request = PayReq().apply {
                                        appId = prepayInfo.appid
                                        partnerId = prepayInfo.partnerid
                                        prepayId = prepayInfo.prepayid
                                        packageValue = prepayInfo.`package`
                                        nonceStr = prepayInfo.noncestr
                                        timeStamp = prepayInfo.timestamp
                                        sign = prepayInfo.sign
                                    }
                                    WxApiHolder.api.sendReq(request)
                                }
                                PayChannel.ALIPAY -> {
                                    throw RuntimeException("暂时不支持阿里支付")
                                }
                                else -> {
                                    throw RuntimeException("不支持的支付类型")
                                }
                            }
                        } else {
                            false
                        }
                    }

                    // After a successful launch nothing is posted; the stored pendingOrder waits
                    // for a result broadcast. A launch failure is posted at once.
                    if (launchOk) {
                        vm.pendingOrder = prePayOrder
                        App.context.showSuccessToast("等待支付结果")
                    } else {
                        vm.prePayResult.postValue(Rest.failWithMessage("启动微信支付失败"))
                    }


                }
                PayChannel.ALI_H5_PAY -> {
                    // The order is stored before the web page opens so that a later result
                    // broadcast can report it.
                    vm.pendingOrder = prePayOrder
                    AlipayWebActivity.startAlipay(App.context, prePayOrder.prepayCode.code)
                }

                PayChannel.AliPaySubscribe, PayChannel.ALIPAY -> {
                    // payV2 blocks until the Alipay flow ends, so it runs on the default
                    // dispatcher. resultStatus 9000 yields success with the result string. Each
                    // other listed status maps to its own failure message, and any unlisted one
                    // maps to a generic one.
                    val r = withContext(CoroutineDispatchers.defaultDispatcher) {
                        PayTask(activity).payV2(prePayOrder.prepayCode.code, true).let {
                            when (it["resultStatus"]) {
                                "9000" -> Rest.success(it["result"]!!)
                                "4000" -> Rest.failWithMessage<String>("订单支付失败")
                                "5000" -> Rest.failWithMessage<String>("重复请求")
                                "6001" -> Rest.failWithMessage<String>("您已取消")
                                "6002" -> Rest.failWithMessage<String>("网络连接出错")
                                else -> Rest.failWithMessage<String>("支付异常")
                            }
                        }
                    }
                    // pendingOrder is set before broadcasting, so on success the receiver posts
                    // this order. On failure the receiver clears the order and posts the message.
                    vm.pendingOrder = prePayOrder
                    if (r.isSuccess) broadcastPayResult(true, r.value!!)
                    else {
                        broadcastPayResult(false, r.msg)
                    }
                }
                PayChannel.AliSubscribe -> {
                    prePayOrder.prepayCode.run {
                        // Opens the prepay code as a VIEW URI instead of calling the SDK. When
                        // Alipay is missing, a failure is built instead and no activity starts.
                        val r = if (!AlipayChecker.isInstalled(activity)) {
                            Rest.failWithMessage<Boolean>("未检测到支付宝客户端，请安装支付宝APP！")
                        } else {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(code))
                            activity.startActivity(intent)
                            Rest.success(true)
                        }

                        if (r.isSuccess) {
                            // 稍等片刻再通知订单id
                            kotlinx.coroutines.delay(2000L)
                            // After the 2000 ms pause, the order id from the prepay response is
                            // posted, which only hides loading here.
                            vm.orderIdResult.postValue(Rest.success(prePayOrder.order.id))
                        } else {
                            vm.orderIdResult.postValue(Rest.copyFailure(r))
                        }
                    }
                }
                // SYSTEM has no client step, so this call gives neither LiveData a value.
                PayChannel.SYSTEM -> {}
            }
        }

        // Steps run in order: clear pendingOrder and prePayResult so no stale value is reported,
        // show loading, then do the work in the ViewModel's scope.
        fun pay(
            vm: PayVm,
            payChannel: PayChannel,
            orderId: Long,
            extraId: Long?,
            activity: FragmentActivity,
            couponCodeId: Int
        ) {
            val prePayProvider: PrePayProvider =
                NetPrePayProvider(orderId, payChannel, extraId)
            vm.run {
                pendingOrder = null
                prePayResult.postValue(null)
                showLoading()
                ScopeProvider.scopeOf(this).launch {
                    // Only WECHAT and AliSubscribe are checked for an installed client. Other
                    // channels go straight to the prepay request, and any failure is copied into
                    // prePayResult.
                    val canPay = if (payChannel == PayChannel.WECHAT && !WxApiHolder.api.isWXAppInstalled) {
                        Rest.failWithMessage<String>("没有安装微信客户端")
                    } else if (payChannel == PayChannel.AliSubscribe && !AlipayChecker.isInstalled(
                            App.context
                        )
                    ) {
                        Rest.failWithMessage<String>("没有安装支付宝客户端")
                    } else {
                        Rest.success(payChannel.value)
                    }

                    if (canPay.isSuccess) {
                        val rest = prePayProvider.requestPrePay()
                        if (rest.isSuccess) {
                            val result = rest.value!!
                            // An order already marked paid is reported as success without
                            // launching any client.
                            if (result.order.isPaied()) {
                                prePayResult.postValue(Rest.success(result))
                            } else {
                                launchClientPay(this@run, result, activity)
                            }
                        } else {
                            prePayResult.postValue(Rest.copyFailure(rest))
                        }
                    } else {
                        prePayResult.postValue(Rest.copyFailure(canPay))
                    }
                }
            }

        }

    }

}

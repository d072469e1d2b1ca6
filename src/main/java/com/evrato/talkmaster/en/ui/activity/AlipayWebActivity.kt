/*
 * Hosts an H5 payment page in a WebView and reports the outcome to the rest of the app by
 * broadcast. startAlipay stores the URL in the intent through AlipayUrlIntentSetter. initView
 * reads it back, configures the WebView, installs the chrome and view clients, then loads the page
 * with headers that identify the app. When the view model's load state turns true, a prompt with
 * three choices appears a second later. sendSuccessResult and sendFailureResult each broadcast a
 * PayVm_PAY_RESULT_ACTION intent with a state flag and a message, then finish the activity.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityAlipayWebBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlipayChromeClient
import unnamed.AlipayDialogClickListener
import unnamed.AlipayWebVm
import unnamed.AlipayWebViewClient
import unnamed.AppInfoUtils

class AlipayWebActivity : VBActivity<ActivityAlipayWebBinding>() {
    private val vm by viewModels<AlipayWebVm>()
    lateinit var payUrl: String

    override fun initView(savedInstanceState: Bundle?) {
        // A missing URL extra reports failure and returns before any observer or WebView setup, so
        // payUrl is never read uninitialized.
        payUrl = intent.getStringExtra("KEY_URL") ?: let {
            sendFailureResult("参数错误")
            finish()
            return
        }
        vm.loadStateLiveData.observe(this) { show ->
            if (show) {
                // The one-second delay runs in lifecycleScope, so destroying the activity cancels
                // it and no dialog is built on a dead window; each true emission queues its own
                // dialog.
                lifecycleScope.launch {
                    delay(1000)
                    // The three buttons hand the codes 0, 1 and 2 to AlipayDialogClickListener,
                    // which decides what each choice does.
                    AlertDialog.Builder(this@AlipayWebActivity)
                        .setTitle("提示:")
                        .setMessage("如果支付遇到问题,可前往个人中心填写意见反馈.")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(
                            "支付完成",
                            AlipayDialogClickListener(
                                this@AlipayWebActivity,
                                0
                            )
                        )
                        .setNegativeButton(
                            "重新支付",
                            AlipayDialogClickListener(
                                this@AlipayWebActivity,
                                1
                            )
                        )
                        .setNeutralButton(
                            "放弃支付",
                            AlipayDialogClickListener(
                                this@AlipayWebActivity,
                                2
                            )
                        )
                        .create()
                        .show()
                }
            }
        }
        vb.webView.settings.apply {
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes every load fetch the payment page fresh from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            setSupportZoom(true)
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true

            allowContentAccess = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        }
        vb.webView.apply {
            webChromeClient = AlipayChromeClient(this@AlipayWebActivity)
        }
        // Both clients are installed before loadPayUrl, so the first navigation already passes
        // through them.
        vb.webView.webViewClient = AlipayWebViewClient(this)
        loadPayUrl(payUrl)
    }

    fun loadPayUrl(url: String) {
        // These headers go only with this request; later navigations inside the page do not carry
        // them.
        val extraHeaders = mapOf(
            Pair("channelName", AppInfoUtils.getChannelName(this)),
            Pair("versionCode", AppInfoUtils.getVersionCode(this).toString()),
            Pair("packageName", packageName)
        )
        this.vb.webView.loadUrl(url, extraHeaders)
    }

    fun sendFailureResult(msg: String) {
        // packageName here is App.context's, and setPackage limits delivery to receivers in this
        // app.
        App.context.run {
            Intent("PayVm_PAY_RESULT_ACTION").apply {
                putExtra("PayVm_PAY_STATE", false)
                putExtra("PAY_STATE_MSG_KEY", msg)
                setPackage(packageName)
            }.also {
                sendBroadcast(it)
            }
        }
        // Finishing right after the broadcast makes each result end the pay screen.
        finish()
    }

    fun sendSuccessResult() {
        App.context.run {
            Intent("PayVm_PAY_RESULT_ACTION").apply {
                putExtra("PayVm_PAY_STATE", true)
                putExtra("PAY_STATE_MSG_KEY", "支付成功")
                setPackage(packageName)
            }.also {
                sendBroadcast(it)
            }
        }
        finish()
    }

    /**
     * The WebView is destroyed after super.onDestroy; any exception is only printed, so teardown
     * never crashes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            vb.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return vb.webView.run {
            // Back first steps through the page's own history; only when there is none does the
            // default handling close the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) true.also { goBack() } else super.onKeyDown(
                keyCode,
                event
            )
        }
    }

    companion object {
        /** Opens the Alipay H5 pay page for [url]; a context outside an activity needs a new task. */
        fun startAlipay(context: Context, url: String) {
            val intent = Intent(context, AlipayWebActivity::class.java)
            AlipayUrlIntentSetter(url).invoke(intent)
            // The new-task flag is always added, so callers without an activity context can start
            // the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

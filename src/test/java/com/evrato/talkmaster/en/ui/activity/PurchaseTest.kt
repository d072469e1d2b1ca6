/*
 * Drives the VIP purchase flow and the order screens under Robolectric against the app's
 * LocalServer, checking toasts, started intents and the server's order state. Each test starts the
 * app with the agreement accepted and clears WelfareManager.goods. openVip then waits until the
 * package list has rows. buy selects a package through the adapter's click listener, taps the pay
 * button and picks a channel in the channel dialog. Most outcomes come back asynchronously, so
 * tests poll with waitFor on ToastManager's last toast or on the application's queue of started
 * activities.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.repo.net.repay
import com.evrato.talkmaster.en.repo.net.toggleUpdateGood
import com.evrato.talkmaster.en.ui.dialog.PayChannelDialog
import com.evrato.talkmaster.en.ui.dialog.VipAgreeDialog
import com.evrato.talkmaster.en.ui.dialog.WelfareDialog
import com.evrato.talkmaster.en.utils.WelfareManager
import com.evrato.talkmaster.en.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BinderAdapter
import unnamed.ToastManager
import java.time.Duration

/** Buying VIP through each channel, the welfare offer, the orders and the redeem code, on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Getters rather than stored values, so each access reads the application and repository after
     * setUp has started the app.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = NetRepo.getInstance()
    /**
     * Null until a toast has gone through ToastManager; compared inside waitFor wherever the
     * answer comes from a payment or server call.
     */
    private val toast get() = ToastManager.lastToast?.text?.toString()

    @Before
    fun setUp() {
        AppSteps.start(agreed = true)
        // Cleared so that only the welfare test, which calls WelfareManager.refresh itself, has
        // welfare goods to offer.
        WelfareManager.goods = null
    }

    /**
     * nextStartedActivity pops the shadow's queue, so each call returns the next intent, and null
     * once the queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Intents for other classes met while polling are consumed and lost. The match is kept in a
     * local because the waitFor condition only returns a Boolean.
     */
    private fun waitForStarted(cls: Class<*>): Intent {
        var intent: Intent? = null
        assertTrue(waitFor { nextStarted()?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null })
        return intent!!
    }

    /**
     * The cast is unchecked, so a different item type would fail only where an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun packages(vip: VipActivity) = vip.vb.rvPackages.adapter as BinderAdapter<GoodsBean>

    private fun openVip(): VipActivity {
        val vip = Robolectric.buildActivity(VipActivity::class.java, Intent(app, VipActivity::class.java)).setup().get()
        // Callers index packages by position, so the list must be filled by goods/list first.
        assertTrue(waitFor { packages(vip).itemCount > 0 })
        return vip
    }

    private fun <T : DialogFragment> dialog(activity: VipActivity, tag: String): T {
        // Running the main looper commits a DialogFragment shown by the previous click, so
        // findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Picks [channel] in the channel dialog the pay button opened. */
    private fun chooseChannel(vip: VipActivity, channel: PayChannel) {
        val rv = dialog<PayChannelDialog>(vip, "dialog_pay_channel").vb.rvPayChannel
        // findViewHolderForAdapterPosition returns holders only for rows that have been laid out,
        // so the dialog's list is measured and laid out here first.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        val index = (rv.adapter as BinderAdapter<PayChannel>).data.indexOf(channel)
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun buy(vip: VipActivity, position: Int, channel: PayChannel) {
        // Selects the package by invoking the adapter's item-click listener with that row's
        // holder, position and item, rather than by a touch on the row.
        packages(vip).onItemClickListener!!.invoke(
            rowHolder(vip.vb.rvPackages, position), position, packages(vip).getData(position)!!
        )
        vip.vb.tvPay.performClick()
        chooseChannel(vip, channel)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rowHolder(rv: RecyclerView, position: Int): unnamed.ItemViewHolder<GoodsBean> {
        rv.measure(0, 0)
        rv.layout(0, 0, 2000, 1000)
        return rv.findViewHolderForAdapterPosition(position) as unnamed.ItemViewHolder<GoodsBean>
    }

    /**
     * Searches depth-first and clicks every TextView whose text matches, not only the first one.
     */
    private fun clickText(root: View, text: String) {
        if (root is TextView && root.text.toString() == text) root.performClick()
        else if (root is ViewGroup) (0 until root.childCount).forEach { clickText(root.getChildAt(it), text) }
    }

    /**
     * Registers a package carrying only its name. The WeChat and Alipay tests install one this way
     * to get past the branch where the app reports that client as missing.
     */
    private fun install(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    @Test
    fun vip_alipayStandInAnswersUnpaid() {
        AppSteps.login()
        val vip = openVip()
        // goods/list, sorted by priority; the subscription package is listed too
        assertEquals(listOf("月度会员", "年度会员", "永久会员", "连续包月"), packages(vip).data.map { it.title })
        // No answerPaidOnce here, unlike the next test. The Alipay call ends in the cancel toast,
        // exactly one order is left on the server, checkPay reports it unpaid, and the page stays
        // open.
        buy(vip, 0, PayChannel.ALIPAY)
        assertTrue(waitFor { toast == "您已取消" })
        val orderId = LocalServer.orderIds().single()
        assertFalse(runBlocking { repo.checkPay(orderId) }.value!!.isPaied())
        assertFalse(vip.isFinishing)
    }

    @Test
    fun vip_paidOrderIsCheckedThenTheUserIsVipAndThePageCloses() {
        AppSteps.login()
        val vip = openVip()
        // Set before buying; with it, the same Alipay purchase leads on to OrderDetailActivity
        // instead of the cancel toast.
        PayTask.answerPaidOnce()
        buy(vip, 0, PayChannel.ALIPAY)
        val intent = waitForStarted(OrderDetailActivity::class.java)
        // The from_vip flag is the case in which the confirm button on the detail page ends with
        // VipActivity finishing, as the last lines show.
        assertTrue(intent.getBooleanExtra("from_vip", false))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // order/get_order answers unpaid; the server confirms it before the one check_order_pay
        assertTrue(waitFor { detail.vb.tvState.text == "待支付" })
        // key_id carries the order id; the -1 default would make markPaid return false and fail
        // here. The page then moves to paid and the user becomes VIP with no further taps.
        assertTrue(LocalServer.markPaid(intent.getLongExtra("key_id", -1)))
        assertTrue(waitFor { detail.vb.tvState.text == "已支付" })
        assertTrue(waitFor { UserManager.isVip() })
        detail.vb.tvCertain.performClick()
        assertTrue(waitFor { vip.isFinishing })
    }

    @Test
    fun vip_wechatPayAnswersThroughWXPayEntryActivity() {
        AppSteps.login()
        val vip = openVip()
        buy(vip, 0, PayChannel.WECHAT)
        // Without the WeChat package the flow stops before any order is created on the server.
        assertTrue(waitFor { toast == "没有安装微信客户端" })
        assertTrue(LocalServer.orderIds().isEmpty())

        install("com.tencent.mm")
        buy(vip, 0, PayChannel.WECHAT)
        assertTrue(waitFor { toast == "等待支付结果" })
        // WeChat's part: it calls the app's pay entry back with the answer
        val answer = Intent(app, WXPayEntryActivity::class.java)
            .putExtra("wx_command_type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("wx_err_code", -2)
        // The pay entry activity is expected to finish straight after setup once it has passed the
        // answer on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup().get().isFinishing)
        assertTrue(waitFor { toast == "您已取消" })
    }

    @Test
    fun vip_alipayH5PageOffersItsThreeButtons() {
        AppSteps.login()
        val vip = openVip()
        // Package 1 paid through the H5 channel opens AlipayWebActivity, whose WebView loads a URL
        // that carries the order id.
        buy(vip, 1, PayChannel.ALI_H5_PAY)
        val web = Robolectric.buildActivity(AlipayWebActivity::class.java, waitForStarted(AlipayWebActivity::class.java)).setup().get()
        val payUrl = shadowOf(web.vb.webView).lastLoadedUrl
        assertTrue(payUrl.contains("orderId="))
        // the page hands the payment to the Alipay app (any non-http scheme)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("alipays://platformapi/startapp?orderId=1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Each call triggers the override again and then advances the main looper's clock by 1100
        // ms, so a dialog posted with a delay up to that long is showing before the latest dialog
        // is read.
        fun alert(): AlertDialog {
            assertTrue(shadowOf(web.vb.webView).webViewClient.shouldOverrideUrlLoading(web.vb.webView, request))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        }
        // The negative button leaves the web page open; the neutral button below finishes it and
        // shows its toast.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // 重新支付
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(web.isFinishing)
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick() // 放弃支付
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        assertTrue(waitFor { toast == "放弃支付" })
    }

    @Test
    fun vip_subscriptionNeedsTheAgreementAndTheAlipayApp() {
        AppSteps.login()
        val vip = openVip()
        // Position 3 is the subscription package, the last of the four listed in the first test.
        packages(vip).onItemClickListener!!.invoke(rowHolder(vip.vb.rvPackages, 3), 3, packages(vip).getData(3)!!)
        // a subscription is never pre-agreed: the agreement dialog comes first
        assertFalse(vip.vb.imgUserRead.isSelected)
        vip.vb.tvPay.performClick()
        dialog<VipAgreeDialog>(vip, "dialog_vip_agree").vb.buttonConfirm.performClick()
        assertTrue(vip.vb.imgUserRead.isSelected)
        // With the agreement now selected, the channel dialog opens straight away; without the
        // Alipay package the result is a toast.
        chooseChannel(vip, PayChannel.AliSubscribe)
        assertTrue(waitFor { toast == "没有安装支付宝客户端" })

        install("com.eg.android.AlipayGphone")
        // The agreement is still selected from before, so no agreement dialog appears this time.
        vip.vb.tvPay.performClick()
        chooseChannel(vip, PayChannel.AliSubscribe)
        assertTrue(waitFor { nextStarted()?.action == Intent.ACTION_VIEW })
        // back from Alipay, the page asks whether the payment went through
        assertTrue(waitFor { vip.supportFragmentManager.findFragmentByTag("dialog_confirm") != null })
        // clickText walks the confirm dialog's view tree for the button text; that choice opens
        // the order detail and closes the VIP page.
        clickText(dialog<DialogFragment>(vip, "dialog_confirm").dialog!!.window!!.decorView, "已支付")
        waitForStarted(OrderDetailActivity::class.java)
        assertTrue(vip.isFinishing)
    }

    @Test
    fun vip_payNeedsALogin() {
        // No login first: the pay button opens LoginActivity and no order is created.
        val vip = openVip()
        vip.vb.tvPay.performClick()
        waitForStarted(LoginActivity::class.java)
        assertTrue(LocalServer.orderIds().isEmpty())
    }

    @Test
    fun welfare_offeredOnceOnLeaving_withItsAgreementStep() {
        // Without this the test would have no welfare goods to offer, since setUp clears
        // WelfareManager.goods.
        runBlocking { WelfareManager.refresh() } // the splash's WelfareChecker
        AppSteps.login()
        val vip = openVip()
        // The first back press shows the welfare dialog instead of finishing the page.
        vip.onBackPressed()
        val welfare = dialog<WelfareDialog>(vip, "dialog_welfare")
        assertFalse(vip.isFinishing)
        // Unticking the agreement makes the pay tap ask for it through VipAgreeDialog first.
        welfare.vb.imgUserRead.performClick() // untick
        welfare.vb.imgPay.performClick()
        dialog<VipAgreeDialog>(vip, "dialog_vip_agree").vb.buttonConfirm.performClick()
        // agreed: the welfare goods go to the channel choice
        assertEquals(2, dialog<PayChannelDialog>(vip, "dialog_pay_channel").channels!!.size)
        // The offer has already been made, so this second back press finishes the page.
        vip.onBackPressed()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun orders_pagedListPutsEachValueInItsView() {
        AppSteps.login()
        // Creates 31 orders directly on the server for package 1. The list shows 30 after the
        // first load, so the 31st appears only after load-more.
        val orders = (1..31).map { runBlocking { repo.requestPrePay(1, PayChannel.ALIPAY, null) }.value!!.order }
        val list = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.vb.rvOrderList.adapter as BinderAdapter<Orders>
        assertTrue(waitFor { adapter.itemCount == 30 })
        list.vb.refreshLayout.autoLoadMore()
        assertTrue(waitFor { adapter.itemCount == 31 })

        val newest = orders.last()
        // Row 0 is compared with the last order created, so the list puts the newest order first.
        val row = (rowHolder(list.vb.rvOrderList, 0) as RecyclerView.ViewHolder).itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(newest.goodInfo, text(R.id.tv_order_name))
        assertEquals(newest.costValue.toString(), text(R.id.tv_order_state))
        assertEquals(newest.id.toString(), text(R.id.tv_order_id_value))
        assertEquals("支付宝", text(R.id.tv_order_channel))
        assertEquals("待支付", text(R.id.tv_order_state_value))
        assertEquals(newest.orderTime, text(R.id.tv_order_time))
        // a double tap on the id copies it
        val idView = row.findViewById<View>(R.id.tv_order_id_value)
        // Two ACTION_UP events 200 ms apart, at 1000 and 1200 ms, count as the double tap.
        listOf(1000L, 1200L).forEach { idView.dispatchTouchEvent(MotionEvent.obtain(it, it, MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(newest.id.toString(), clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun orders_emptyAtFirst_showTheListAfterRefresh() {
        AppSteps.login()
        val list = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        // With no orders yet the no-data layout shows; once an order exists, its refresh button
        // brings up the list and hides that layout.
        assertTrue(waitFor { list.vb.layoutNodata.root.visibility == View.VISIBLE })
        runBlocking { repo.requestPrePay(1, PayChannel.ALIPAY, null) }
        list.vb.layoutNodata.tvRefresh.performClick()
        assertTrue(waitFor { list.vb.refreshLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, list.vb.layoutNodata.root.visibility)
    }

    @Test
    fun orders_publicCallsReachTheServer() = runBlocking {
        AppSteps.login()
        // toggleUpdateGood is expected to answer with the plain value "ok".
        assertEquals("ok", repo.toggleUpdateGood().value)
        // both send order id 0, which the stand-in doesn't hold
        assertEquals("订单不存在", repo.deleteOrder().msg)
        assertEquals("订单不存在", repo.repay().msg)
    }

    @Test
    fun redeem_pastesTheCodeAndShowsTheRefusal() {
        AppSteps.login()
        val page = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        page.vb.tvActive.performClick()
        // Checked without waitFor: the empty-code prompt is shown synchronously, before any server
        // call.
        assertEquals("请输入兑换码", toast)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "VIP-2024"))
        // The paste button fills the field with the clipboard's text, which the server then
        // refuses.
        page.vb.tvCopy.performClick()
        assertEquals("VIP-2024", page.vb.editCode.text.toString())
        page.vb.tvActive.performClick()
        assertTrue(waitFor { toast == "兑换码无效" })
    }
}

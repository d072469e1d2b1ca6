/*
 * Shows one order's details, loaded by id through OrderVm, and reacts to order and payment results
 * with broadcasts and navigation. The launching intent carries the id and a from_vip flag, and
 * that flag decides which broadcasts go out. Order results fill the views, trigger a single
 * payment check for unpaid orders and refresh user info. Confirmed payments close the page. Every
 * exit route goes through closeWithNotify, so vip listeners hear about any close.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.copyText
import com.brivaza.base.utils.setMultiClickListener
import com.brivaza.base.utils.showSuccessToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.databinding.ActivityOrderDetailBinding
import com.evrato.talkmaster.en.model.Event
import com.evrato.talkmaster.en.model.EventType
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.ui.vms.OrderVm
import kotlinx.coroutines.launch
import unnamed.OrderRefreshClickListener
import unnamed.WindowStyle

class OrderDetailActivity : VBActivity<ActivityOrderDetailBinding>() {

    companion object {

        /**
         * Both extras are read back in initView and closeWithNotify under these exact keys.
         */
        fun startActivity(context: Context, id: Long, fromVip: Boolean) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("key_id", id)
            intent.putExtra("from_vip", fromVip)
            context.startActivity(intent)
        }
    }

    val viewModel: OrderVm by viewModels()

    var order: Orders? = null

    /**
     * Ensures checkOrderPay runs only after the first order result, not on every re-delivery.
     */
    var firstLoad = true

    override fun getBarConfig() = WindowStyle.TRANS_LIGHT_NO_PADDING

    /**
     * Routes system back through the same notify-then-finish path as the on-screen buttons.
     */
    override fun onBackPressed() {
        closeWithNotify()
    }

    override fun initView(bundle: Bundle?) {
        // -1 is the missing-extra default, so a launch without an id shows a toast and closes.
        val id = intent.getLongExtra("key_id", -1)
        if (-1L == id) {
            showSuccessToast("订单异常")
            finish()
            return
        }

        vb.imgReturn.setOnClickListener {
            closeWithNotify()
        }
        vb.tvCertain.setOnClickListener {
            closeWithNotify()
        }

        vb.tvRefresh.setOnClickListener(OrderRefreshClickListener(this, id))

        // Observers are registered before getOrder is called, so the first result is not missed.
        viewModel.observe(this)
        viewModel.getOrder(id)
        viewModel.orderResult.observe(this) { rest ->
            if (rest.isSuccess) {
                // A successful result is assumed to carry a value; the cached order is later
                // reused by the DELETE broadcast.
                val orders = rest.value!!
                this@OrderDetailActivity.order = orders
                vb.tvId.text = orders.id.toString()
                vb.tvPartId.text = orders.openOrderId ?: ""
                vb.tvDatetime.text = orders.orderTime.toString()
                vb.tvPackage.text = orders.goodInfo.toString()
                vb.tvPrice.text = "${orders.costValue}元"
                vb.tvState.text = orders.statusName
                vb.tvChannel.text = PayChannel.from(orders.payChannel).platformName

                if (firstLoad) {
                    firstLoad = false
                    if (!orders.isPaied()) {
                        viewModel.checkOrderPay(id)
                    }
                }

                //不是会员刷新订单则发送刷新订单列表广播
                if (!intent.getBooleanExtra("from_vip", false)) {
                    val event = Event(EventType.UPDATE, orders)
                    val context = App.AppHolder.context
                    val broadcast = Intent("order_action")
                    broadcast.putExtra("order_reciever_data", event)
                    context.sendBroadcast(broadcast)
                }

                //订单ID复制到粘贴板
                vb.rlOrderId.setMultiClickListener(2) {
                    copyText(orders.id.toString(), "订单已经复制到粘贴板")
                }
            } else {
                showSuccessToast("订单信息异常,点击刷新试试吧！")
            }

            //刷新用户数据
            lifecycleScope.launch {
                UserManager.refreshUserInfo()
            }
        }

        viewModel.payResult.observe(this) { rest ->
            //后台确认支付结果 && 不是会员刷新订单则发送删除订单列表广播通知
            if (rest.isSuccess && !intent.getBooleanExtra("from_vip", false)) {
                // order is null here if no successful order result has arrived yet.
                val event = Event(EventType.DELETE, order)
                val context = App.AppHolder.context
                val broadcast = Intent("order_action")
                broadcast.putExtra("order_reciever_data", event)
                context.sendBroadcast(broadcast)
                closeWithNotify()
            } else {
                // Also reached for a successful payment when from_vip is true, e.g. isSuccess=true
                // with from_vip=true shows rest.msg and leaves the page open.
                showSuccessToast(rest.msg)
            }
        }
    }

    /**
     * Only sends a NOTIFY event with true on vip_action when the page came from the vip flow;
     * otherwise it just finishes.
     */
    fun closeWithNotify() {
        if (intent.getBooleanExtra("from_vip", false)) {
            val event = Event(EventType.NOTIFY, true)
            val context = App.AppHolder.context
            val broadcast = Intent("vip_action")
            broadcast.putExtra("vip_reciever_data", event)
            context.sendBroadcast(broadcast)
        }

        finish()
    }
}

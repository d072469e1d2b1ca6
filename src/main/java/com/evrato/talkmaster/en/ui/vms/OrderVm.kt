/*
 * Loads orders, single orders and payment checks through NetRepo and publishes each result in
 * LiveData for the screen to observe. While the view model lives, it listens for non-exported
 * "order_action" broadcasts and forwards those carrying an order to orderEvent. Refresh and
 * load-more move the shared page cursor before getOrderList runs, and a successful fetch then
 * replaces the cursor with the page the server returned.
 */
package com.evrato.talkmaster.en.ui.vms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.chatai.repo.net.Page
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.Event
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel

class OrderVm: LoadStateViewModel() {

    var page = Page()

    val netRepo: NetRepo by lazy { NetRepo.getInstance() }

    val hasMore = MutableLiveData<Boolean>(true)

    val orderListResult = MutableLiveData<Rest<List<Orders>>>()

    val orderList get() = orderListResult

    val orderResult = MutableLiveData<Rest<Orders>>()

    val payResult = MutableLiveData<Rest<String>>()

    val orderEvent = MutableLiveData<Event<Orders>>()

    /**
     * Ignores broadcasts with no intent, no Event extra or an event with null data, so orderEvent
     * only ever receives events that hold an order.
     */
    private val orderReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            val reciever = intent ?: return
            val event = reciever.getSerializableExtra(
                    "order_reciever_data") as? Event<Orders>  ?: return
            event.data ?: return
            orderEvent.value = event
        }
    }

    /**
     * Registered once per instance here and unregistered in onCleared, tying the receiver to this
     * view model's lifetime.
     */
    init {
        val ctx = App.AppHolder.context
        ContextCompat.registerReceiver(
            ctx,
            orderReceiver,
            IntentFilter("order_action"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCleared() {
        App.AppHolder.context.unregisterReceiver(orderReceiver)
    }

    /**
     * Writes to the same orderResult as getOrder, so observers see whichever call finished last.
     */
    fun checkOrderPay(orderId: Long) {
        viewModelScope.launch {
            showLoading()
            // give the payment a moment to settle before querying it
            delay(1000)
            val result = netRepo.checkPay(orderId)
            hideLoading()
            orderResult.value = result
        }
    }

    fun getOrder(orderId: Long) {
        viewModelScope.launch {
            val result = netRepo.getOrder(orderId)
            orderResult.value = result
        }
    }

    /** Pull to refresh: back to the first page, then fetch it. */
    fun reload(layout: RefreshLayout?) {
        page = page.refresh()
        getOrderList()
    }

    /** Load more: on to the next page, then fetch it. */
    fun loadMore(layout: RefreshLayout?) {
        page = page.next()
        getOrderList()
    }

    /**
     * Each success posts only that page's records, not an accumulated list. On failure the page
     * cursor keeps the value set by reload or loadMore.
     */
    fun getOrderList() {
        viewModelScope.launch {
            val result = netRepo.getOrderList(page)
            if (result.isSuccess()) {
                val pageData = result.value!!
                orderListResult.value = Rest.success2(pageData.records)
                page = pageData.page
                hasMore.value = page.hasMore()
            } else orderListResult.value = Rest.fail(msg = result.msg)
        }
    }
}

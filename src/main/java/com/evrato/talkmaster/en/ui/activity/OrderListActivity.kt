/*
 * Shows the user's orders as a paged list inside a pull-to-refresh layout. Pull-down and pull-up
 * call OrderVm.reload and OrderVm.loadMore with the layout, and every page comes back through
 * orderList. There, page.current decides whether the page replaces the list or is added to its
 * end, and hasMore switches load-more on or off. orderEvent edits or removes one row in place, and
 * tapping a row opens OrderDetailActivity with that order's id.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showErrorToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evrato.talkmaster.en.databinding.ActivityOrderListBinding
import com.evrato.talkmaster.en.model.EventType
import com.evrato.talkmaster.en.model.resp.Orders
import com.evrato.talkmaster.en.ui.vms.OrderVm
import unnamed.BinderAdapter
import unnamed.SpaceItemDecoration
import unnamed.WindowStyle
import unnamed.isEmptyText

class OrderListActivity : VBActivity<ActivityOrderListBinding>() {

    private val orderVm: OrderVm by viewModels()
    /**
     * Built lazily on first use in initView, so the click lambda can capture the activity; each
     * click passes the clicked order's id on.
     */
    private val orderListAdapter: BinderAdapter<Orders> by lazy {
        BinderAdapter(OrderListBinder()).apply {
            onItemClickListener = { baseHolder, position, orders ->
                OrderDetailActivity.startActivity(this@OrderListActivity, orders.id, false)
            }
        }
    }

    override fun getBarConfig() = WindowStyle.TRANS_LIGHT_NO_PADDING

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("订单列表")

        // Vertical list with a 10 dp gap from SpaceItemDecoration between items.
        binding.rvOrderList.apply {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = orderListAdapter
            addItemDecoration(
                SpaceItemDecoration(space = dpToPx(10), orientation = RecyclerView.VERTICAL)
            )
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                orderVm.reload(it)
            }
            setOnLoadMoreListener {
                orderVm.loadMore(it)
            }
            // Fires the refresh listener when the screen opens, so the first page loads without a
            // user gesture.
            autoRefresh()
        }
        binding.layoutNodata.tvRefresh.setOnClickListener {
            // Retry from the empty view: no delay, a 400 ms animation, drag rate 1, and
            // animationOnly false, so the refresh listener runs and reload is called.
            binding.refreshLayout.autoRefresh(0, 400, 1f, false)
        }

        // Refresh and load-more results both arrive here, so whichever indicator is running is
        // stopped before the data is handled.
        orderVm.orderList.observe(this) {
            with(binding.refreshLayout) {
                if (state == RefreshState.Refreshing) {
                    finishRefresh()
                }
                if (state == RefreshState.Loading) {
                    finishLoadMore()
                }
            }
            if (it.isSuccess) {
                val list = it.value!!
                // Page 1 replaces all rows or shows the empty view; later pages are appended, e.g.
                // 20 rows shown plus 15 new ones inserts positions 20 to 34.
                if (orderVm.page.current == 1) {
                    if (list.isEmpty()) {
                        binding.refreshLayout.visibility = View.GONE
                        binding.layoutNodata.root.visibility = View.VISIBLE
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.layoutNodata.root.visibility = View.GONE
                        orderListAdapter.setData(list)
                    }
                } else {
                    val oldSize = orderListAdapter.data.size
                    orderListAdapter.data.addAll(list)
                    orderListAdapter.notifyItemRangeInserted(oldSize, list.size)
                }
            } else {
                // Uses a fixed fallback message when the response carries no text.
                showErrorToast(this, if (isEmptyText(it.msg)) "订单获取异常" else it.msg)
            }
        }
        // When hasMore is false the pull-up gesture is disabled, so loadMore is no longer called.
        orderVm.hasMore.observe(this) {
            with(binding.refreshLayout) {
                setEnableLoadMore(it)
            }
        }

        // Events with null data, or for an order id not in the list, are ignored; only UPDATE and
        // DELETE change the list.
        orderVm.orderEvent.observe(this) {
            val orderValue = it.data ?: return@observe
            // Works on a copy: the row is found by id, then replaced or removed at that index
            // before the copy is set back on the adapter.
            val data = orderListAdapter.data.toMutableList()
            val target = data.firstOrNull { order -> orderValue.id == order.id } ?: return@observe
            val index = data.indexOf(target)
            if (it.eventType == EventType.UPDATE) {
               data[index] = orderValue
                orderListAdapter.setData(data)
                orderListAdapter.notifyDataSetChanged()
            } else if (it.eventType == EventType.DELETE) {
                data.removeAt(index)
                orderListAdapter.setData(data)
                orderListAdapter.notifyDataSetChanged()
            }

        }

    }

}

package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.utils.copyText
import com.brivaza.base.utils.setMultiClickListener
import com.evrato.talkmaster.en.databinding.ItemOrderListBinding
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.Orders
import unnamed.BindingViewHolder

class OrderListBinder : VBBinder<Orders, ItemOrderListBinding>() {

    override fun bind(ph: BindingViewHolder<Orders, ItemOrderListBinding>, data: Orders, position: Int) {
        with(ph.binding) {
            // ItemOrderListBinding's fields hold the views of the next id in the layout: tvOrderIdValue
            // is tv_order_name, tvOrderName tv_order_price, tvOrderId tv_order_id_value, tvOrderState
            // tv_order_state_value and tvOrderStateValue tv_order_time.
            tvOrderIdValue.text = data.goodInfo
            tvOrderName.text = data.costValue.toString()
            tvOrderId.text = data.id.toString()
            tvOrderChannel.text = PayChannel.fromCode(data.payChannel).platformName

            tvOrderState.text = data.statusName
            tvOrderStateValue.text = data.orderTime
            // The order id is copied only after two clicks on it.
            tvOrderId.setMultiClickListener(2) {
                tvOrderId.context.copyText(
                    data.id.toString(),
                    "订单已经复制到粘贴板"
                )
            }
        }
    }
}

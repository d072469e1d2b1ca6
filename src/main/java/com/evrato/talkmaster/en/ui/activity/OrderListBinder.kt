/*
 * Fills one order row with the product info, amount, id, payment channel name, status and time.
 * The id can be copied to the clipboard through a multi-click listener set up with a count of 2.
 */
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
            tvOrderName.text = data.goodInfo
            // tvOrderState shows the amount from costValue, and the status text goes to
            // tvOrderStateValue below.
            tvOrderState.text = data.costValue.toString()
            tvOrderIdValue.text = data.id.toString()
            // Maps the stored payChannel code to its display name through PayChannel.fromCode.
            tvOrderChannel.text = PayChannel.fromCode(data.payChannel).platformName

            tvOrderStateValue.text = data.statusName
            tvOrderTime.text = data.orderTime
            // Set again on every bind, so a recycled row copies the id of the order it now shows.
            tvOrderIdValue.setMultiClickListener(2) {
                tvOrderIdValue.context.copyText(
                    data.id.toString(),
                    "订单已经复制到粘贴板"
                )
            }
        }
    }
}

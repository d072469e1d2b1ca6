/*
 * Binds one PayChannel row: the platform name goes into the text view. The icon is icon_pay_wx
 * only when platformName equals the one literal checked here, and icon_pay_zfb for any other
 * value, null included.
 */
package com.evrato.talkmaster.en.ui.dialog

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemPayChannelBinding
import com.evrato.talkmaster.en.model.PayChannel
import unnamed.BindingViewHolder

class PayChannelBinder: VBBinder<PayChannel, ItemPayChannelBinding>() {
    override fun bind(holder: BindingViewHolder<PayChannel, ItemPayChannelBinding>, data: PayChannel, position: Int) {
        val item = data as PayChannel
        val binding = holder.binding as ItemPayChannelBinding
        binding.apply {
            tvChannelName.text = item.platformName
            imgChannelIcon.setImageResource(if("微信" == item.platformName) R.drawable.icon_pay_wx else R.drawable.icon_pay_zfb)
        }
    }
}

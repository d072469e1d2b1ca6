/*
 * Fills one VIP-benefit row of a VBBinder-based list, copying a VipRight item's title and subtitle
 * into the row's two text views.
 */
package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.databinding.ItemVipRightBinding
import com.evrato.talkmaster.en.model.VipRight
import unnamed.BindingViewHolder

class VipRightBinder : VBBinder<VipRight, ItemVipRightBinding>() {

    /**
     * position is ignored, so each row depends only on its item.
     */
    override fun bind(holder: BindingViewHolder<VipRight, ItemVipRightBinding>, item: VipRight, position: Int) {
        val data = item as VipRight
        val binder = holder.binding as ItemVipRightBinding
        binder.tvTitle.text = data.title
        binder.tvSub.text = data.subtitle
    }
}

package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.databinding.ItemVipRightBinding
import com.evrato.talkmaster.en.model.VipRight
import unnamed.BaseViewHolder

class VipRightBinder : VBBinder() {

    override fun bind(holder: BaseViewHolder, item: Any?, position: Int) {
        // Unchecked cast: a null or non-VipRight item throws, so register this binder only for
        // VipRight items.
        val data = item as VipRight
        val binder = holder.binding as ItemVipRightBinding
        binder.tvTitle.text = data.title
        binder.tvSub.text = data.subtitle
    }
}

/*
 * Renders one package card with its title, discounted price, struck-through original price,
 * description and label. The selected card is found by comparing each position with
 * selectedPosition, which the owner sets. Rows only restyle when they are bound again, so the
 * owner must rebind the old and new rows after changing it.
 */
package com.evrato.talkmaster.en.ui.activity

import android.graphics.Paint
import android.view.View
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.databinding.ItemPackageBinding
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.GoodsBean
import unnamed.BindingViewHolder
import unnamed.isEmptyText
import unnamed.setTextPaintBoldIfDesignIos

class PackageBinder : VBBinder<GoodsBean, ItemPackageBinding>() {

    /**
     * -1 means no card is selected, since adapter positions start at 0.
     */
    var selectedPosition = -1

    override fun bind(ph: BindingViewHolder<GoodsBean, ItemPackageBinding>, data: GoodsBean, position: Int) {
        with(ph.binding) {
            container.isSelected = position == selectedPosition

            tvName.text = data.title
            // Two decimals, e.g. 12.5 shows as 12.50.
            tvPrice.text = setTextPaintBoldIfDesignIos("%.2f".format(data.reducedPrice))
            // OR-ing the flag is idempotent, so recycled views keep the strike-through.
            tvPriceOriginal.paintFlags = tvPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // toInt truncates, e.g. 99.9 shows as 99.
            tvPriceOriginal.text = "原价￥${data.retailPrice.toInt()}"

            // Shown only on the selected card, and only when validChannels is non-null and at
            // least one channel passes PayChannel.isValid; a null list compares false, so the tag
            // stays hidden.
            imgTag.visibility =
                if (position == selectedPosition && data.validChannels()?.any { PayChannel.isValid(it) } == true
                ) View.VISIBLE else View.GONE

            // If the subtitle is empty, the description comes from mainRights().calcRight with the
            // reduced price, and a null result becomes an empty string.
            tvDesc.text = if (isEmptyText(data.subTitle)) {
                data.mainRights()?.calcRight(data.reducedPrice).orEmpty()
            } else {
                data.subTitle
            }

            tvName.isSelected = position == selectedPosition
            tvPrice.isSelected = position == selectedPosition
            tvPriceUnit.isSelected = position == selectedPosition
            tvPriceOriginal.isSelected = position == selectedPosition
            tvDesc.isSelected = position == selectedPosition

            // Hidden when empty, but the text is still assigned.
            tvLabel.visibility = if (isEmptyText(data.label)) View.GONE else View.VISIBLE
            tvLabel.text = data.label

        }
    }
}

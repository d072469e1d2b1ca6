/*
 * Binds one appearance card in the selection grid. The card whose data equals selectedAppearance
 * shows its check mark and highlighted background and gets an inset icon, while every other card
 * hides both. The card height is forced to a width that is measured once and kept in itemSize,
 * which all cards from this binder share, so the cards stay square. The caller updates
 * selectedAppearance and must then rebind the visible items for the change to appear, as
 * SelectRoleFragment does with notifyDataSetChanged.
 */
package com.evrato.talkmaster.en.ui.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.databinding.ItemSelectRoleBinding
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import unnamed.BindingViewHolder
import unnamed.ScreenUtils

/**
 * 身份卡片项绑定器，继承自 VBBinder，用于身份选择列表中单个卡片项的视图绑定。
 *
 * 职责：
 * - 根据传入的 TalkerAppearance 数据设置身份图标、选中背景与勾选图标的显隐。
 * - 选中项的图标设置 1.5dp 的 padding，未选中项 padding 为 0。
 * - 加载身份图标图片。
 *
 * @property selectedAppearance 当前被选中的身份外观
 * @property itemSize 卡片边长，由根布局首次测得的宽度得到
 */
class SelectTalkerBinder : VBBinder<TalkerAppearance, ItemSelectRoleBinding>() {

    /** 当前被选中的身份外观，由外部（SelectRoleFragment）回调更新 */
    var selectedAppearance: TalkerAppearance? = null

    /** 卡片边长，0 表示尚未测量 */
    var itemSize: Int = 0

    /**
     * 绑定视图。
     *
     * 核心逻辑：
     * 1. 根据 selectedAppearance 判断是否选中，设置勾选图标和选中背景的显隐。
     * 2. 若为选中项，则给图标设置 1.5dp 的 padding。
     * 3. 若为未选中项，则 padding 为 0。
     * 4. 加载身份图标图片。
     */
    override fun bind(holder: BindingViewHolder<TalkerAppearance, ItemSelectRoleBinding>, data: TalkerAppearance, position: Int) {
        // Starts at 0 on every bind, so a recycled holder that was selected last time loses its
        // inset.
        var paddingV = 0
        with(holder.binding) {
            // 控制选中勾选图标的显示/隐藏
            ivTalkerRoleSelected.isVisible = selectedAppearance == data

            // The match uses equals, so an equal but distinct appearance object also counts as
            // selected.
            if (selectedAppearance == data) {
                ivTalkerRoleSelected.isVisible = true
                ivBgTalkerRoleSelected.isVisible = true
                paddingV = ScreenUtils.dpToPx(App.context, 1.5f)
            } else {
                ivBgTalkerRoleSelected.isGone = true
                ivTalkerRoleSelected.isGone = true
            }

            val layout = rootLayout
            // Posting defers the read until the view has been laid out. If the first width read is
            // still 0, itemSize stays 0 and a later bind measures again.
            layout.post {
                // 以首次测得的宽度作为高度，保持卡片为方形
                if (itemSize == 0) {
                    itemSize = layout.width
                }
                // Later cards reuse the first card's width, even if their own width differs.
                layout.layoutParams.height = itemSize
                layout.requestLayout()
            }

            // 加载身份图标
            Glide.with(App.context).load(data.professional).into(ivTalkerRole)
            // Padding is set on every bind, so a reused view never keeps the padding of its
            // previous item.
            ivTalkerRole.setPadding(paddingV, paddingV, paddingV, paddingV)
        }
    }
}

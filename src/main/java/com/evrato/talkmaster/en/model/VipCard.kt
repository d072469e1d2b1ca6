/*
 * Two card states for membership; title holds a drawable resource id, not text.
 */
package com.evrato.talkmaster.en.model

import com.evrato.talkmaster.en.R

enum class VipCard(val title: Int, val desc: String, val btnText: String) {
    VIP_ON(R.drawable.iv_mine_has_vip_title, "会员专享权益生效中", "点击查看"),
    VIP_OFF(R.drawable.iv_mine_no_vip_title, "享受所有会员权益", "立即开通")
}

/*
 * Builds the profile tab: a user header, a VIP card and a column of menu rows, each inflated by
 * addItem and wired to open an activity or start one-key login. The rows are created once in
 * initView. The header and VIP card are refreshed by observing UserManager's userInfoLive, which
 * goes through updateVipCard. A second observer reports generateVm's sceneResult as a toast.
 * Login-gated actions call aliLogin's initAuthSdk before startOneKeyLogin and cast the context to
 * BaseActivity, so the host must be one or the cast throws.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.resolveAttrData
import com.brivaza.base.utils.showTipToast
import com.brivaza.base.utils.showToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.FragmentMineBinding
import com.evrato.talkmaster.en.databinding.LayoutMineItemBinding
import com.evrato.talkmaster.en.model.VipCard
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.activity.AboutActivity
import com.evrato.talkmaster.en.ui.activity.FeedbackListActivity
import com.evrato.talkmaster.en.ui.activity.OrderListActivity
import com.evrato.talkmaster.en.ui.activity.ReportActivity
import com.evrato.talkmaster.en.ui.activity.SessionListActivity
import com.evrato.talkmaster.en.ui.activity.TalkerSettingActivity
import com.evrato.talkmaster.en.ui.activity.UserActivity
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.vms.GenerateVm
import unnamed.AppInfoUtils
import unnamed.ViewBindingFragment

class MineFragment : ViewBindingFragment<FragmentMineBinding>(false) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val aliLogin by viewModels<AliLogin>()
    val generateVm by viewModels<GenerateVm>()

    /**
     * Rows appear in llMineItem in the order they are added here. Only the report row passes a
     * tint, resolved from the theme's colorOnBackground, so its icon follows the theme while the
     * others keep their drawable colours.
     */
    override fun initView() {
        vb.llMineItem.run {
             addView(
                addItem("应用设置", R.drawable.ic_setting, null) {
                    activity?.let { it.openActivity(TalkerSettingActivity::class.java) }
                }
            )
            addView(addItem("我的订单", R.drawable.ic_mine_order, null) {
                // Logged-out users get the login flow instead of the order list, using the same
                // init-then-start sequence as the header click.
                if (UserManager.getInstance().isLoggedIn()) {
                    activity?.let { it.openActivity(OrderListActivity::class.java) }
                } else {
                    aliLogin.initAuthSdk(requireContext() as BaseActivity)
                    aliLogin.startOneKeyLogin(requireContext() as BaseActivity)
                }
            })
            addView(addItem("历史记录", R.drawable.ic_mine_history, null) {
                activity?.let { it.openActivity(SessionListActivity::class.java) }
            })
            addView(addItem("联系反馈", R.drawable.ic_custom_service, null) {
                activity?.let { it.openActivity(FeedbackListActivity::class.java) }
            })
            addView(addItem("关于我们", R.drawable.ic_about_us, null) {
                activity?.let { it.openActivity(AboutActivity::class.java) }
            })
            addView(addItem("投诉举报", R.drawable.ic_report, resolveAttrData(R.attr.colorOnBackground, requireContext())) {
                activity?.let { it.openActivity(ReportActivity::class.java) }
            })
            // The share row is added only when the configured share content is non-blank. The
            // check runs once in initView, so content that appears later adds no row until the
            // view is rebuilt.
            if (!AppConfig.getInstance().getShareAppContent(requireContext()).isBlank()) {
                addView(addItem("分享给朋友", R.drawable.ic_share, null) {
                    // The shared text joins the app name from AppInfoUtils with the same share
                    // content, and createChooser shows the system picker instead of a remembered
                    // default app.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain" // 分享文本类型
                        putExtra(Intent.EXTRA_SUBJECT, "分享") // 邮件主题（可选）
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "我发现一个好用的软件:${activity?.let { AppInfoUtils.getAppName(it) }}，你也快来试试吧。${AppConfig.getInstance().getShareAppContent(requireContext())}"
                        ) // 分享的文本内容
                    }

                    // 启动分享窗口
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                })
            }
        }

        vb.rlMineUser.setOnClickListener {
            // A logged-out user (empty token) starts one-key login; a logged-in one opens the user info.
            if (UserManager.getInstance().token.isEmpty()) {
                aliLogin.initAuthSdk(requireContext() as BaseActivity)
                aliLogin.startOneKeyLogin(requireContext() as BaseActivity)
                return@setOnClickListener
            }
            activity?.let { it.openActivity(UserActivity::class.java) }
        }

        // The VIP card opens VipActivity whatever the login or VIP state.
        vb.clVipCard.setOnClickListener {
            startActivity(
                Intent(requireContext(), VipActivity::class.java)
            )
        }


        // Observing with viewLifecycleOwner ties updates to the view, so the binding is not
        // touched after the view is destroyed. A null user restores the logged-out look, hiding
        // the ID and forcing the non-VIP card.
        UserManager.getInstance().userInfoLive.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                vb.tvMineName.text = user.displayNick
                vb.tvMineUserId.apply {
                    text = "ID:${user.id}"
                    visibility = View.VISIBLE
                }
                // Glide.with(this) scopes the load to the fragment's lifecycle. The placeholder
                // shows until the avatar loads, and CircleCrop makes it round.
                Glide.with(this).load(user.icon)
                    .placeholder(R.drawable.ic_circle_logo)
                    .transform(CircleCrop())
                    .into(vb.ivMineAvatar)
                updateVipCard(user.isVip)
            } else {
                vb.tvMineName.text = "登录/注册"
                vb.tvMineUserId.apply {
                    text = ""
                    visibility = View.GONE
                }
                Glide.with(this).load(R.drawable.ic_default_user)
                    .transform(CircleCrop())
                    .into(vb.ivMineAvatar)
                updateVipCard(false)
            }
        }

        // A failure shows msg to the user and also logs it under the class name. A success shows
        // only a tip toast.
        generateVm.sceneResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                requireContext().showTipToast("生成完毕")
            } else {
                requireContext().showToast(it.msg)
                Log.e(MineFragment::class.java.name, it.msg)
            }
        }
    }


    /**
     * Inflates one row with llMineItem as parent but attachToRoot false, so layout params come
     * from the list while the caller decides when to add it. clicker runs on every tap anywhere on
     * the row.
     */
    private fun addItem(title: String, iconRes: Int, tint: Int? = null, clicker: () -> Unit): View {
        val itemViewBinding = LayoutMineItemBinding.inflate(
            LayoutInflater.from(context),
            vb.llMineItem, false
        )
        if (tint != null) {
            itemViewBinding.ivMineItemTitle.let {
                val color = tint
                val ctx = it.context
                // The tint goes on a mutated, wrapped copy so other views sharing this drawable's
                // state keep their colour. If the drawable cannot be loaded, the resource is set
                // untinted.
                val drawable = ContextCompat.getDrawable(ctx, iconRes)
                if (drawable == null) {
                    it.setImageResource(iconRes)
                } else {
                    val colorStateList = ColorStateList.valueOf(color)
                    val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
                    DrawableCompat.setTintList(wrappedDrawable, colorStateList)
                    it.setImageDrawable(wrappedDrawable)
                }

            }
        } else {
            itemViewBinding.ivMineItemTitle.setImageResource(iconRes)
        }
        itemViewBinding.tvMineItemTitle.text = title
        itemViewBinding.root.setOnClickListener { clicker() }
        return itemViewBinding.root
    }

    /**
     * Maps the VIP flag to VipCard.VIP_ON or VIP_OFF, whose title image, description and button
     * text fill the card. The badge icMineVip is shown only for VIP users.
     */
    private fun updateVipCard(vip: Boolean) {
        val card = if (vip) {
            VipCard.VIP_ON
        } else {
            VipCard.VIP_OFF
        }
        vb.ivMineVipTitle.setImageResource(card.title)
        vb.tvMineVipDesc.text = card.desc
        vb.btnMineVip.text = card.btnText
        vb.icMineVip.visibility = if (vip) View.VISIBLE else View.GONE
    }
}

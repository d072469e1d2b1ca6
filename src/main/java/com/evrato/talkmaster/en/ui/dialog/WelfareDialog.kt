/*
 * Shows an offer for one GoodsBean passed in the arguments under KEY_DATA. It fills in the retail
 * price, the reduced price and the saving, and builds the agreement line with tappable links. It
 * also sets whether the agreement box starts ticked. The pay button hands the dialog and the goods
 * to MultiClickListener. AgreeAndPayAction and PayLoginAction drive the dialog from outside
 * through vb and loginViewModel.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogWelfareBinding
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.utils.TextAppendWrapper
import unnamed.ApiUrls
import unnamed.AppInfoUtils
import unnamed.MultiClickListener
import unnamed.ScreenUtils
import unnamed.ShapeStyle
import unnamed.TextUtil

class WelfareDialog : BaseDialog<DialogWelfareBinding>(
    ShapeStyle().apply {
        /**
         * strokeColor receives 85% of the screen width in pixels, truncated, so a 1080-px screen
         * gives 918.
         */
        strokeColor = (ScreenUtils.getScreenWidth(App.AppHolder.context) * 0.85).toInt()
        backgroundColor = -2
        centered = 17
        /**
         * Outside taps and back presses are ignored, which leaves the close button as the user's
         * way out.
         */
        dismissOnTouchOutside = false
        dismissOnBackPressed = false
        ratio = 0.7F
        rootThemeResId = R.style.AppDialogTheme
    },
) {

    companion object {
        const val DEFAULT_CODE = 0

        const val KEY_DATA = "key_data"
    }

    // Public so PayLoginAction can start login through it, and viewModels scopes it to this dialog
    // fragment.
    val loginViewModel by viewModels<AliLogin>()

    var onGoodsChosen: ((GoodsBean) -> Unit)? = null

    var payAction: (() -> Unit)? = null

    override fun initView(view: View) {
        val goods = (arguments?.getSerializable(KEY_DATA) as? GoodsBean)
        // A missing argument and one that is not a GoodsBean both end here, and the dialog closes
        // before any view is wired.
        if (goods == null) {
            requireContext().showSuccessToast("稍后再试试把！")
            safeDismiss()
            return
        }
        // The host's payAction closes the dialog and leaves its page; without one it only closes.
        vb.btnClose.setOnClickListener {
            payAction?.invoke() ?: safeDismiss()
        }

        // Both labels get identical text, so a retail price of 29.9 with title "Month" reads
        // "￥29.9/Month".
        vb.tvDailyPriceLeft.text = "￥${goods.retailPrice.formatPrice()}/${goods.title}"
        vb.tvDailyPriceRight.text = "￥${goods.retailPrice.formatPrice()}/${goods.title}"

        vb.tvPrice.text = goods.reducedPrice.formatPrice()
        vb.tvPackageName.text = "/${goods.title}"
        // Price difference example: 30.0 minus 19.9 may come out as 10.100001 in Float, but
        // formatPrice rounds it to "10.1".
        vb.tvPriceDiff.text = (goods.retailPrice - goods.reducedPrice).formatPrice()

        // Login first, then the agreement, then onGoodsChosen (MultiClickListener case 11).
        vb.imgPay.setOnClickListener(MultiClickListener(this, goods))

        val link = goods.link
        val info = goods.info
        val tvUserRead = vb.tvUserRead
        TextAppendWrapper().apply {
            append2("请阅读并同意")
            append2("《会员协议》", requireContext().resources.getColor(R.color.color_welfare), false) {
                WebViewActivity.startByString(requireContext(), ApiUrls.instance.getVipUrl(requireContext()))
            }
            // The renewal link appears only when the goods carry a non-empty link, and it opens
            // that URI directly.
            if (TextUtil.isEmpty(link).not()) {
                append2("与")
                append2("《续费协议》", requireContext().resources.getColor(R.color.color_welfare), false) {
                    WebViewActivity.start(requireContext(), Uri.parse(link))
                }
            }
            if (TextUtil.isEmpty(info).not()) {
                append2(",")
                // This line is reached only after TextUtil.isEmpty(info) returned false.
                append2(info!!)
            }
        }.applyTo(tvUserRead)

        // Huawei and Honor builds never pre-select the agreement
        val channel = AppInfoUtils.getChannel(requireContext())
        val useRead = channel != "talk_huawei" && channel != "talk_honor"
                && goods.validChannels()?.any { ch -> PayChannel.needsAgreement(ch) } != true
        vb.imgUserRead.isSelected = useRead
        vb.imgUserRead.setOnClickListener {
            vb.imgUserRead.isSelected = !vb.imgUserRead.isSelected
        }
    }

    // Formats to one decimal place and drops a trailing ".0", so 20.0f gives "20" and 19.9f stays
    // "19.9".
    private fun Float.formatPrice() = String.format("%.1f", this).let {
        if (it.endsWith(".0")) it.substring(0, it.indexOf(".")) else it
    }

}

/*
 * Lists payment channels for the user to pick. The caller must set channels before the view is
 * created. initView then attaches a lazily built BinderAdapter with PayChannelBinder rows, and a
 * tap on a row passes that channel to onChannelSelected and dismisses the dialog.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogPayChannelBinding
import com.evrato.talkmaster.en.model.PayChannel
import unnamed.AppContextHolder
import unnamed.BinderAdapter
import unnamed.ClickHandler2
import unnamed.ScreenUtils
import unnamed.ShapeStyle
import unnamed.SpaceItemDecoration

class PayChannelDialog: BaseDialog<DialogPayChannelBinding>(ShapeStyle().apply {
    strokeColor = (ScreenUtils.getScreenWidth(AppContextHolder.instance.context) * 0.9).toInt()
    backgroundColor = WindowManager.LayoutParams.WRAP_CONTENT
    textColor = Gravity.CENTER
    radius = 0.7f
    borderColor = R.style.AppDialogTheme
    enabled = true
    visible = false
}) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var channels: List<PayChannel>? = null

    var onChannelSelected: ((PayChannel)->Unit)? = null

    override fun initView(view: View) {
        // With no channels, the dialog shows an error toast and closes itself before touching the
        // list. An empty list is not caught here and simply shows no rows.
        if(channels == null) {
            requireContext().showSuccessToast("数据异常")
            safeDismiss()
            return
        }
        vb.apply {
            imgClose.setOnClickListener(ClickHandler2(this@PayChannelDialog))
            rvPayChannel.layoutManager = LinearLayoutManager(requireContext())
            rvPayChannel.adapter = payChannelAdapter
            rvPayChannel.addItemDecoration(SpaceItemDecoration(dpToPx(15), 1))
            payChannelAdapter.setData(channels!!)
        }
    }

    // Built on first use in initView. Its click lambda reads onChannelSelected at tap time, so the
    // callback may be set any time before a tap.
    private val payChannelAdapter: BinderAdapter<PayChannel> by lazy { BinderAdapter<PayChannel>(
        PayChannelBinder()
    ).apply {
        onItemClickListener = { _, _, payChannel ->
            onChannelSelected?.invoke(payChannel)
            safeDismiss()
        }
    } }

}

/*
 * Shows a two-column grid of writer entries loaded by WriterListVm, where title rows span both
 * columns, and swaps the grid for a refresh button when the loaded list is empty. Item spacing is
 * rebuilt from each new list, so the decoration and the adapter always reflect the same data. User
 * info from UserManager drives whether the buy-VIP tip is visible, and tapping the tip opens the
 * VIP centre.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.content.Context
import android.graphics.Rect
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.base.utils.dpToPx
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.model.WriterDataType
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.ui.activity.WriterActivity
import com.evrato.talkmaster.en.ui.adapters.WriterListBinder
import unnamed.BinderAdapter
import unnamed.CollectionUtils
import unnamed.ItemOffsetDecoration
import unnamed.ScreenUtils
import unnamed.ViewBindingFragment
import unnamed.WriterListItem
import com.evrato.talkmaster.en.databinding.FragmentFindBinding

class FindFragment : ViewBindingFragment<FragmentFindBinding>() {
    private val viewModel by viewModels<WriterListVm>()

    override fun initView() {
        // Top padding equal to the status bar height keeps the content from drawing under the
        // status bar.
        vb.llContent.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        UserManager.getInstance().getUserInfoLive().observe(viewLifecycleOwner) {
            // A null user leaves the tip's visibility unchanged here, while a VIP user hides it.
            vb.containerBuyVipTips.root.isGone = it?.isVip == true
        }

        val adapter = BinderAdapter(WriterListBinder())
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // A title row takes both of the 2 spans, so it fills a whole row, and every other row
        // takes 1 span, so two items sit side by side.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.binder.getItemViewType(adapter, position) == WriterDataType.TITLE.value) {
                    2
                } else {
                    1
                }
            }
        }
        vb.rvList.layoutManager = layoutManager
        vb.rvList.adapter = adapter
        vb.tvRefresh.setOnClickListener {
            viewModel.load(false)
        }

        viewModel.listLD.observe(viewLifecycleOwner) {
            // On an empty list the adapter keeps its previous data, but the list is hidden behind
            // the refresh button.
            val showRefresh = it.isEmpty()
            vb.tvRefresh.isVisible = showRefresh
            vb.rvList.isGone = showRefresh
            if (!showRefresh) {
                adapter.setData(it)
                val interval = dpToPx(10)
                // Old decorations are cleared first, because each emission adds a new one and the
                // offsets would otherwise stack up.
                while (vb.rvList.itemDecorationCount > 0) vb.rvList.removeItemDecorationAt(0)
                vb.rvList.addItemDecoration(ItemOffsetDecoration().apply {
                    // Titles span the full row; items get half spacing toward the other column,
                    // counted from the nearest title above them.
                    offsetProvider = { position ->
                        if (it[position].type() == WriterDataType.TITLE) {
                            Rect(0, 0, 0, interval)
                        } else {
                            // The parity is counted from the nearest title at or before this
                            // position, defaulting to 0. For example, with a title at 3 and
                            // interval 30, position 4 gets (4-3)%2 = 1 and a 15 px right gap,
                            // while position 5 gets a 15 px left gap.
                            val first = CollectionUtils.createIntRange(position, 0)
                                .firstOrNull { index -> it[index].type() == WriterDataType.TITLE }
                                ?: 0
                            if ((position - first) % 2 == 1) {
                                Rect(0, 0, interval / 2, interval)
                            } else {
                                Rect(interval / 2, 0, 0, interval)
                            }
                        }
                    }
                })
            }
        }
        viewModel.registerLoadStateLiveData(viewLifecycleOwner, this)
        adapter.onItemClickListener = { holder, pos, item ->
            when (item.type()) {
                WriterDataType.MODULE -> {
                    // The cast holds only if every MODULE-typed item is a WriterListItem.
                    item as WriterListItem
                    WriterActivity.open(requireActivity(), item.item)
                }
                else -> {}
            }
        }

        // The first load starts after the list observer is attached, so its result is rendered.
        viewModel.load(false)

        vb.containerBuyVipTips.root.setOnClickListener {
            requireContext().startVipCenterAct()
        }
        UserManager.getInstance().getUserInfoLive().observe(viewLifecycleOwner) {
            // The tip shows only for a non-null user whose isVip is false.
            vb.containerBuyVipTips.root.isGone = it?.showVipsTips() != true
        }
    }
}

/** The VIP centre (VipActivity, not from the splash). */
private fun Context.startVipCenterAct() = VipActivity.startActivity(this, false)

/** The buy-VIP tip is for logged-in users without VIP. */
private fun UserInfo.showVipsTips(): Boolean = !isVip

/*
 * Shows a dialog where the user picks one TalkerRole from a three-column grid, backed by the
 * activity-scoped TalkVm. initView wires the close button and builds a single-selection adapter
 * whose binder draws each role's title and selected state. It hands that adapter to
 * MultiClickListener for the confirm button. The selection shown comes from selectedTalkLive: each
 * emission pushes its index and items into the adapter, and loadAll(false) then asks the view
 * model for its data.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.base.ui.adapter.SelectBinder
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.dpToPx
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogSelectLogicBinding
import com.evrato.talkmaster.en.databinding.ItemLogicSelectBinding
import com.evrato.talkmaster.en.model.talk.TalkerRole
import com.evrato.talkmaster.en.vms.TalkVm
import unnamed.MultiClickListener
import unnamed.ScreenUtils
import unnamed.SelectableItem
import unnamed.ShapeStyle
import unnamed.SpaceItemDecoration

class SelectLogicDialog : BaseDialog<DialogSelectLogicBinding>(ShapeStyle().apply {
    strokeColor = Color.WHITE
    backgroundColor = (ScreenUtils.getScreenHeight(App.AppHolder.context, true) * 0.5f).toInt()
    textColor = 0x50
    enabled = true
    visible = false
    radius = 0.7f
    borderColor = R.style.AppDialogTheme
}) {
    // Scoped to the host activity rather than to this dialog, so its state outlives a dismissal
    // and is shared with anything else in that activity that uses TalkVm.
    val viewModel: TalkVm by activityViewModels()
    override fun initView(view: View) {
        vb.ivClose.setOnClickListener {
            this@SelectLogicDialog.dismiss()
        }
        val binder = object : SelectBinder<TalkerRole, ItemLogicSelectBinding>(true, SelectedAdapter.MODE.SINGLE) {
            override fun bind(
                adapter: SelectedAdapter<TalkerRole>,
                vb: ItemLogicSelectBinding,
                item: SelectableItem<TalkerRole>,
                position: Int
            ) {
                val itemHolder = vb
                // The item layout's root is itself the text view, so the title and selected flag
                // both go straight onto it.
                itemHolder.root.text = item.item.title
                // Setting isSelected lets state-list resources keyed on the selected state show
                // which role is chosen.
                itemHolder.root.isSelected = item.selected
            }
        }
        // The adapter takes its SINGLE mode and editable flag from the binder, so the true
        // passed above and the single-selection mode take effect through these two arguments.
        val adapter = SelectedAdapter(binder.mode, binder.editable, binder)
        vb.rvLogic.layoutManager = GridLayoutManager(requireContext(), 3)
        // Two SpaceItemDecoration instances are added with the same 15 dp spacing, differing only
        // in their second argument.
        vb.rvLogic.addItemDecoration(SpaceItemDecoration(15.dpToPx(), 0))
        vb.rvLogic.addItemDecoration(SpaceItemDecoration(15.dpToPx(), 1))
        vb.rvLogic.adapter = adapter
        // Confirm makes the selected role current (saved per appearance) and closes the dialog.
        vb.btnConfirm.setOnClickListener(MultiClickListener(this, adapter))
        // Each emission replaces the adapter's selection with the emitted index and item list. The
        // observer is bound to viewLifecycleOwner, so updates stop once the dialog's view is
        // destroyed.
        viewModel.selectedTalkLive.observe(viewLifecycleOwner) {
            adapter.setSelected(it.index, it.items)
        }
        // Results of this load reach the grid only through the selectedTalkLive observer above.
        viewModel.loadAll(false)
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
}

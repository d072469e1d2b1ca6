/*
 * Shows a single-choice list in a dialog, reports the picked entry through onChange and then
 * closes. Callers fill items, convert, selectedIndex, title and onChange, usually through create,
 * and then show the returned dialog. initView reads that state once. The adapter renders each
 * entry with convert and shows a checkbox on the selected one.
 */
package com.brivaza.base.ui.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.databinding.DialogSelectListBinding
import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.resolveAttrData
import com.evrato.talkmaster.en.R
import unnamed.AppContextHolder
import unnamed.BindingViewHolder
import unnamed.ClickHandler2
import unnamed.DividerItemDecoration
import unnamed.ScreenUtils
import unnamed.SelectableItem
import unnamed.ShapeStyle

class SelectListDialog<D> : BaseDialog<DialogSelectListBinding>(
    ShapeStyle().apply {
        /**
         * Set to 90% of the screen width, e.g. 1080 px gives 972.
         */
        strokeColor = (ScreenUtils.getScreenWidth(AppContextHolder.app.context) * 0.9).toInt()
        backgroundColor = ViewGroup.LayoutParams.WRAP_CONTENT
        textColor = Gravity.CENTER
        enabled = false
        visible = true
        radius = 0.7f
    }
) {
    var onChange: ((Int, D) -> Unit)? = null // index list data
    // Produces each row's label; the default falls back to toString.
    var convert: (D) -> String = { it.toString() }
    var items: List<D> = emptyList()
    // Passed unchanged to the adapter together with items.
    var selectedIndex: Int = -1
    var title: String? = null

    override fun initView(view: View) {
        // A dialog with no onChange closes at once; create always sets one.
        if (onChange == null) {
            dismiss()
            return
        }

        val vbBinder = object : VBBinder<SelectableItem<D>, ItemDialogSelectListBinding>() {
            override fun bind(holder: BindingViewHolder<SelectableItem<D>, ItemDialogSelectListBinding>, data: SelectableItem<D>, position: Int) {
                // Each item is a SelectableItem wrapping an entry of items.
                val binding = holder.binding
                binding.tvSelected.text = convert.invoke(data.item)
                // The checkbox is shown only on the selected row.
                binding.cbSelectItem.isVisible = data.selected
            }
        }
        val adapter = SelectedAdapter<D>(SelectedAdapter.MODE.SINGLE, true, vbBinder)
        adapter.setSelected(selectedIndex, items)
        vb.tvDialogSelectListTitle.text = title
        // A null or empty title hides the title view.
        vb.tvDialogSelectListTitle.isVisible = !title.isNullOrEmpty()
        vb.rvContent.adapter = adapter
        vb.rvContent.layoutManager = LinearLayoutManager(requireContext())
        vb.rvContent.addItemDecoration(
            DividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                resolveAttrData(R.attr.backgroundColor, requireContext()),
                dpToPx(2),
                dpToPx(1).toFloat()
            )
        )
        // A pick forwards the index and the unwrapped entry, then closes the dialog, so no confirm
        // step is needed.
        adapter.onItemSelected = { index, bean ->
            onChange?.invoke(index, bean.item)
            dismiss()
        }
        // The operation row is hidden because a tap on an item already completes the choice.
        vb.llOprContainer.isGone = true

        vb.btnConfirm.setOnClickListener(ClickHandler2(this))
    }

    companion object {
        /**
         * 单选弹窗
         */
        @JvmOverloads
        fun <D> create(
            list: List<D>,
            title: String?,
            selectedIndex: Int = -1,
            convert: (D) -> String = { it.toString() },
            onChange: (Int, D) -> Unit
        ): SelectListDialog<D> {
            // Only configures the dialog; the caller must still show it. @JvmOverloads gives Java
            // callers overloads that omit selectedIndex and convert.
            return SelectListDialog<D>().apply {
                this.convert = convert
                this.items = list
                this.title = title
                this.selectedIndex = selectedIndex
                this.onChange = onChange
            }
        }
    }
}

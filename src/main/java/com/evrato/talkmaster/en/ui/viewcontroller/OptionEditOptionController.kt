/*
 * Builds the editing row for a choice-type option: it shows the title and lists the candidate
 * values as selectable items in a grid RecyclerView, in single or multiple selection mode. All
 * wiring runs in init, which reads the lazy binding at once, so the layout is inflated while the
 * controller is being constructed. Selection changes are folded back into the shared
 * WriterEditState as one comma-joined string, and the first candidate is written there at setup.
 */
package com.evrato.talkmaster.en.ui.viewcontroller

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivaza.base.ui.adapter.SelectBinder
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.utils.dpToPx
import com.evrato.talkmaster.en.databinding.ItemOptionalEditOptionBinding
import com.evrato.talkmaster.en.databinding.ItemOptionalEditOptionTextBinding
import com.evrato.talkmaster.en.ui.layoutmanager.AutoGridManager
import unnamed.BindingHolder
import unnamed.SelectableItem
import unnamed.SpaceItemDecoration
import unnamed.WriterEditState

class OptionEditOptionController(
    val optionValue: WriterEditState,
    parent: ViewGroup,
    multiple: Boolean
) {
    val binding: ItemOptionalEditOptionBinding by lazy {
        ItemOptionalEditOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    init {
        val option = optionValue.option
        binding.tvOptionTitle.text = option.title

        // Without extras, the example alone is offered as the only option
        val options = option.extras
            ?: option.example?.let { listOf(it) }
            ?: emptyList()
        // With no candidates the list is never configured and optionValue.text is left as it was.
        if (options.isNotEmpty()) {
            binding.rvOptions.apply {
                layoutManager = AutoGridManager().also {
                    it.isAutoMeasureEnabled = true
                }
                addItemDecoration(SpaceItemDecoration(10.dpToPx, 0))
                addItemDecoration(SpaceItemDecoration(10.dpToPx, 1))

                val mode =
                    if (multiple) SelectedAdapter.MODE.MULTIPLE else SelectedAdapter.MODE.SINGLE
                val binder = object : SelectBinder<String, ItemOptionalEditOptionTextBinding>(true, mode) {
                    override fun bind(
                        adapter: SelectedAdapter<String>,
                        holder: ItemOptionalEditOptionTextBinding,
                        item: SelectableItem<String>,
                        position: Int
                    ) {
                        (holder as ItemOptionalEditOptionTextBinding).apply {
                            // Mirrors item.selected onto the root view so the row's look follows
                            // the adapter's selection state.
                            root.isSelected = item.selected
                            rootView.text = item.item
                        }
                    }
                }
                val adapter = SelectedAdapter(binder.mode, binder.editable, binder)
                // Rebuilds the value from scratch on every selection change by scanning
                // adapter.data in list order; with "a" and "c" selected out of a, b, c the text
                // becomes "a,c", and with nothing selected it becomes the empty string.
                adapter.onItemSelected = { _, _ ->
                    val selectedItems = ArrayList<SelectableItem<String>>()
                    for (item in adapter.data) {
                        if (item.selected) {
                            selectedItems.add(item)
                        }
                    }
                    optionValue.text =
                        selectedItems.joinToString(",") { item -> item.item }
                }
                this.adapter = adapter
                adapter.setSelected(0, options)
                // Written directly rather than through onItemSelected, so the state holds the
                // first candidate from setup onward.
                optionValue.text = options[0]
            }
        }
    }
}

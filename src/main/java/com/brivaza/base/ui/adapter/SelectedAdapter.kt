/*
 * Holds selectable items and applies the selection mode each time data is set. SINGLE keeps only
 * the first selected item, NONE clears every selection, and MULTIPLE leaves the flags as they are.
 * Each bound row gets a ClickHandler built from the adapter, holder and position.
 */
package com.brivaza.base.ui.adapter

import unnamed.BinderAdapter
import unnamed.ClickHandler
import unnamed.ItemBinder
import unnamed.ItemViewHolder
import unnamed.SelectableItem

class SelectedAdapter<T>(
    mode: MODE,
    val editMode: Boolean,
    binder: ItemBinder<SelectableItem<T>>
) :
    BinderAdapter<SelectableItem<T>>(binder) {

    var onItemSelected: ((Int, SelectableItem<T>) -> Unit)? = null

    var mode: MODE = mode

    override fun onBindViewHolder(holder: ItemViewHolder<SelectableItem<T>>, position: Int) {
        holder.bind(this, data[position], position)
        holder.itemView.setOnClickListener(ClickHandler(this, holder, position))
    }

    override fun setData(datas: Collection<SelectableItem<T>>) {
        // The items passed in are changed in place before super.setData. For example, in SINGLE
        // mode the flags [false, true, true] become [false, true, false].
        if (this.mode == MODE.SINGLE) {
            var init = false
            datas.forEach {
                if (it.selected) {
                    if (init) {
                        it.selected = false
                    } else {
                        init = true
                    }
                }
            }
        } else if (this.mode == MODE.NONE) {
            datas.forEach {
                it.selected = false
            }
        }
        super.setData(datas)
    }

    /**
     * Returns -1 when no item is selected.
     */
    val selectedPosition: Int
        get() = data.indexOfFirst { it.selected }


    /**
     * If pos is outside the indices of datas, no item is selected. The list still goes through
     * setData, so the mode rules apply to it.
     */
    fun setSelected(pos: Int, datas: List<T>) {
        val items = datas.mapIndexed { index, t -> SelectableItem(t, pos == index) }
        setData(items)
    }

    enum class MODE(val editMode: Boolean) {
        SINGLE(true),
        MULTIPLE(true),
        NONE(false)
    }
}

/*
 * Builds view holders for selectable items. onCreateViewHolder inflates a binding through
 * createInstance and passes it, together with this binder, to a SelectItemBinder. Subclasses
 * implement bind, which takes the SelectedAdapter as well as the binding holder and item. Every
 * position reports view type 0, and attaching to a RecyclerView does nothing.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BinderAdapter
import unnamed.BindingHolder
import unnamed.ItemBinder
import unnamed.ItemViewHolder
import unnamed.SelectItemBinder
import unnamed.SelectableItem
import unnamed.ViewBindingProvider

abstract class SelectBinder<T, V : BindingHolder> @JvmOverloads constructor(
    val editable: Boolean = true,
    val mode: SelectedAdapter.MODE = SelectedAdapter.MODE.SINGLE
) : ItemBinder<SelectableItem<T>>,
    ViewBindingProvider<V> {

    override fun onCreateViewHolder(adapter: BinderAdapter<SelectableItem<T>>, group: ViewGroup, viewType: Int): ItemViewHolder<SelectableItem<T>> {
        val layoutInflater = LayoutInflater.from(group.context)
        // attachToParent is false, so the RecyclerView, not the inflater, adds the item view to
        // the group.
        val createInstance = layoutInflater.createInstance(group, false)
        return SelectItemBinder<T, V>(createInstance, this)
    }

    override fun onAttachedToRecyclerView(adapter: BinderAdapter<SelectableItem<T>>) {

    }

    override fun getItemViewType(adapter: BinderAdapter<SelectableItem<T>>, position: Int) = 0

    abstract fun bind(adapter: SelectedAdapter<T>, holder: V, item: SelectableItem<T>, position: Int)
}

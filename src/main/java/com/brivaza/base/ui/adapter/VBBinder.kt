/*
 * Turns a ViewBindingProvider into an ItemBinder. onCreateViewHolder inflates the binding without
 * attaching it to the parent. It wraps the binding in an anonymous BindingViewHolder whose bind
 * forwards to this class's abstract bind. Payload binds run no code, every position has view type
 * 0, and attaching to a RecyclerView does nothing.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BinderAdapter
import unnamed.BindingHolder
import unnamed.BindingViewHolder
import unnamed.ItemBinder
import unnamed.ItemViewHolder
import unnamed.ViewBindingProvider

/**
 * 依赖于ViewBinding的 ViewBinder
 * @param DataType 数据类型
 * @param VB    继承 ViewBinding
 */
abstract class VBBinder<DataType, VB : BindingHolder>(
) :
    ItemBinder<DataType>,
    ViewBindingProvider<VB> {
    override fun onCreateViewHolder(
        adapter: BinderAdapter<DataType>,
        group: ViewGroup,
        viewType: Int
    ): ItemViewHolder<DataType> {
        val layoutInflater = LayoutInflater.from(group.context)
        val createInstance = layoutInflater.createInstance(group, false)
        return object : BindingViewHolder<DataType, VB>(createInstance) {
            override fun bind(adapter: BinderAdapter<DataType>, data: DataType, position: Int) {
                // Passes the holder itself, so subclasses reach the inflated binding through it
                // rather than through a bare view.
                this@VBBinder.bind(this, data, position)
            }

            // Empty, so a rebind carrying payloads runs no subclass code.
            override fun bindWithPayloads(
                adapter: BinderAdapter<DataType>,
                data: DataType,
                position: Int,
                payloads: List<Any>?
            ) {

            }
        }
    }

    override fun onAttachedToRecyclerView(adapter: BinderAdapter<DataType>) {

    }

    override fun getItemViewType(adapter: BinderAdapter<DataType>, position: Int) = 0

    abstract fun bind(holder: BindingViewHolder<DataType, VB>, item: DataType, position: Int)
}

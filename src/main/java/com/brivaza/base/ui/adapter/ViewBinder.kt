/*
 * Gives an ItemBinder for plain layout resources. Each holder inflates the subclass's layoutId
 * into the parent group without attaching it. Its bind forwards the item view, data and position
 * to the abstract bind, and all rows share view type 0.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BinderAdapter
import unnamed.ItemBinder
import unnamed.ItemViewHolder

/**
 * 默认的ViewHolder提供类
 * @param DataType 数据类型
 */
abstract class ViewBinder< DataType>() : ItemBinder< DataType> {
    /**
     * Layout resource inflated for each item view; subclasses supply it.
     */
    protected abstract val layoutId: Int

    abstract fun bind(
        view: View,
        item: DataType,  position: Int
    )

    override fun onCreateViewHolder(
        adapter: BinderAdapter<DataType>,
        group: ViewGroup,
        viewType: Int
    ): ItemViewHolder<DataType> {
        return object : ItemViewHolder<DataType>(LayoutInflater.from(group.context).inflate(layoutId, group, false)){
            override fun bind(adapter: BinderAdapter<DataType>, data: DataType, position: Int) {
                // Subclasses receive only itemView, so they look up child views themselves on each
                // bind.
                this@ViewBinder.bind(itemView,data,position)
            }

        }
    }

    override fun getItemViewType(adapter: BinderAdapter<DataType>, position: Int)=0

    override fun onAttachedToRecyclerView(adapter: BinderAdapter<DataType>) {

    }

}

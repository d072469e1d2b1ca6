/*
 * Maps list items to view holders for a BinderAdapter, using the item's type().value as the view
 * type. A TITLE value inflates the title layout, and any other value inflates the module layout.
 */
package com.evrato.talkmaster.en.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrato.talkmaster.en.databinding.ItemWriterListModuleBinding
import com.evrato.talkmaster.en.databinding.ItemWriterListTitleBinding
import com.evrato.talkmaster.en.model.WriterDataType
import unnamed.BinderAdapter
import unnamed.ItemViewHolder
import unnamed.ListItem
import unnamed.TitleViewHolder
import unnamed.ItemBinder
import unnamed.WriterItemViewHolder

class WriterListBinder : ItemBinder<ListItem> {
    override fun getItemViewType(adapter: BinderAdapter<ListItem>, position: Int): Int {
        // Because getOrNull is followed by !!, a position outside adapter.data throws instead of
        // returning a type.
        val data = adapter.data.getOrNull(position)!!
        return data.type().value
    }

    override fun onCreateViewHolder(adapter: BinderAdapter<ListItem>, parent: ViewGroup, viewType: Int):ItemViewHolder<ListItem> = when(viewType) {
        WriterDataType.TITLE.value -> {
            TitleViewHolder(ItemWriterListTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else -> {
            // Any type value other than TITLE lands here, so a new WriterDataType gets the module
            // layout unless a branch is added for it.
            WriterItemViewHolder(ItemWriterListModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onAttachedToRecyclerView(adapter: BinderAdapter<ListItem>) {
        // Nothing to set up
    }
}

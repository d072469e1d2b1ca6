package unnamed

import android.view.ViewGroup

/** Supplies the view holders and view types of a BinderAdapter. */
interface ItemBinder<DataType> {
    fun onCreateViewHolder(adapter: BinderAdapter<DataType>, group: ViewGroup, viewType: Int): ItemViewHolder<DataType>

    fun getItemViewType(adapter: BinderAdapter<DataType>, position: Int): Int

    fun onAttachedToRecyclerView(adapter: BinderAdapter<DataType>)
}

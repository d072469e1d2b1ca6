/*
 * A generic RecyclerView adapter that keeps its rows in a list and hands view types, holder
 * creation and binding to an ItemBinder. Holders are cast to ItemViewHolder, so the binder must
 * create that type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BinderAdapter<DataType>(val binder: ItemBinder<DataType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<DataType> = ArrayList()

    var onItemClickListener: ((ItemViewHolder<DataType>, Int, DataType) -> Unit)? = null

    fun setOnItemClick(listener: (ItemViewHolder<DataType>, Int, DataType) -> Unit) {
        onItemClickListener = listener
    }

    init {
        // This runs after data is created, so the binder can already reach this adapter's list.
        binder.onAttachedToRecyclerView(this)
    }

    fun getData(position: Int) = data.getOrNull(position)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return binder.getItemViewType(this, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return binder.onCreateViewHolder(this, parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ItemViewHolder<DataType>, position)
    }


    open fun onBindViewHolder(holder: ItemViewHolder<DataType>, position: Int) {
        holder.bind(this, data[position], position)
        if (onItemClickListener != null) {
            // The position is captured at bind time, so a click after rows shift without a rebind
            // reports the old index.
            holder.itemView.setOnClickListener { onItemClickListener?.invoke(holder, position, data[position]) }
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemHolder = holder as ItemViewHolder<DataType>
        // An empty payload list means a full rebind. Otherwise only bindWithPayloads runs and the
        // click listener stays as set before.
        if (payloads.isEmpty()) {
            onBindViewHolder(itemHolder, position)
        } else {
            itemHolder.bindWithPayloads(this, data[position], position, payloads)
        }
    }


    open fun setData(datas: Collection<DataType>) {
        data.clear()
        data.addAll(datas)
        // Replaces every row and redraws the whole list.
        notifyDataSetChanged()
    }

}

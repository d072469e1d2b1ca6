/*
 * RecyclerView holder base; each subclass must bind an item from a BinderAdapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(adapter: BinderAdapter<T>, d: T, position: Int)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun bindWithPayloads(adapter: BinderAdapter<T>, d: T, position: Int, payloads: List<Any>?) {}
}

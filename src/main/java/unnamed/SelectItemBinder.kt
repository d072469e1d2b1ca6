/*
 * Adapts a SelectBinder into a BindingViewHolder for SelectableItem rows. bind hands the adapter,
 * the stored view holder, the item and its position to the binder.
 */
package unnamed

import com.brivaza.base.ui.adapter.SelectBinder
import com.brivaza.base.ui.adapter.SelectedAdapter

class SelectItemBinder<T, V : BindingHolder>(viewHolder: V, selectBinder: SelectBinder<T, V>) :
  BindingViewHolder<SelectableItem<T>, V>(viewHolder) {

  val viewHolder: V

  val binder: SelectBinder<T, V>

  init {
    this.viewHolder = viewHolder
    binder = selectBinder
  }

  override fun bind(adapter: BinderAdapter<SelectableItem<T>>, data: SelectableItem<T>, position: Int) {
    // This cast throws ClassCastException unless the adapter is a SelectedAdapter.
    binder.bind(adapter as SelectedAdapter<T>, viewHolder, data, position)
  }

}

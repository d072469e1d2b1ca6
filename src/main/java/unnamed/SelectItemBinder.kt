package unnamed

import com.brivaza.base.ui.adapter.SelectBinder
import com.brivaza.base.ui.adapter.SelectedAdapter

class SelectItemBinder(viewHolder: BindingHolder, selectBinder: SelectBinder<Any, BindingHolder>) :
  BindingViewHolder(viewHolder) {

  val viewHolder: BindingHolder

  val binder: SelectBinder<Any, BindingHolder>

  init {
    this.viewHolder = viewHolder
    binder = selectBinder
  }

  override fun bind(adapter: BinderAdapter, data: Any, position: Int) {
    // These casts throw ClassCastException unless the adapter is a SelectedAdapter and data is a
    // SelectableItem.
    binder.bind(adapter as SelectedAdapter, viewHolder, data as SelectableItem, position)
  }

}

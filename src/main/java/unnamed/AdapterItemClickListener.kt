package unnamed

import android.view.View

/** A SessionListAdapter2 row tap: hands the row's position and item to onItemClick. */
class AdapterItemClickListener<D>(private val adapter: SessionListAdapter2<D, *>, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(position, adapter.items[position])
    }
}

package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item offsets given per adapter position by [offsetProvider]; no provider means no offsets. */
class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
    var offsetProvider: ((Int) -> Rect)? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        offsetProvider?.invoke(position)?.let { outRect.set(it) }
    }
}

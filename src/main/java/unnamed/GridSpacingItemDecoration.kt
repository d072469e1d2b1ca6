/*
 * Adds gaps around items in a RecyclerView grid. Horizontal spacing is split across spanCount
 * columns, and every row except the last gets bottomSpacing below it.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int,
    val bottomSpacing: Int,
    val includeEdge: Boolean
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        // With edges included, the outer columns get full spacing on the outside. For example,
        // with spanCount 3 and spacing 30, column 0 gets left 30 and right 10, while column 2 gets
        // left 10 and right 30.
        if (includeEdge) {
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right =
                spacing - (column + 1) * spacing / spanCount
        }
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // lastRow counts the items in an incomplete last row. With 7 items in 3 columns it is 1,
        // so positions below 6 get bottomSpacing. With 6 items the final full row counts as last,
        // so only positions below 3 get it.
        val lastRow = itemCount % spanCount
        if (position < itemCount - (if (lastRow != 0) lastRow else spanCount)) {
            outRect.bottom = bottomSpacing
        } else {
            outRect.bottom = 0
        }
    }
}

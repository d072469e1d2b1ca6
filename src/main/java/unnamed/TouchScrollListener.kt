/*
 * Lets a scrollable view keep its own vertical drags inside a parent that intercepts touches, and
 * hands the gesture back at the view's scroll limits. It returns false throughout, so the view
 * still processes every event itself.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

class TouchScrollListener : View.OnTouchListener {
    var startY = 0f

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        val canScrollUp = v.canScrollVertically(-1)
        val canScrollDown = v.canScrollVertically(1)
        if (e.action == MotionEvent.ACTION_DOWN) {
            startY = e.y
            v.parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val y = e.y
            // A finger moving up, where startY is greater than y, means scrolling down. For
            // example, at the bottom canScrollDown is false, so the parent may take the drag.
            if (startY - y > 0) {
                v.parent.requestDisallowInterceptTouchEvent(canScrollDown)
            } else {
                v.parent.requestDisallowInterceptTouchEvent(canScrollUp)
            }
        } else if (e.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}

/*
 * Turns touches on a view into press-start and press-end callbacks that carry the touch point. It
 * also turns a short tap into a click on the view.
 */
package unnamed

import android.view.View
import com.brivaza.base.utils.noOp

class LongPressTouchListener(
    private val callback: (Boolean, android.graphics.PointF) -> Unit,
    private val view: android.view.View
) :
    android.view.View.OnTouchListener {

    /**
     * Time of the last down or end event, in milliseconds.
     */
    private var lastUpTime: Long = 0

    override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
        if (event.action == android.view.MotionEvent.ACTION_UP
            || event.action == android.view.MotionEvent.ACTION_CANCEL
            || event.action == android.view.MotionEvent.ACTION_OUTSIDE
        ) {
            noOp("viewBindTouch", "长按结束")
            val p = android.graphics.PointF()
            p.x = event.x
            p.y = event.y
            callback.invoke(false, p)
            // A release within 500 ms of the previous touch event also counts as a click.
            val curtime = System.currentTimeMillis()
            if (curtime - lastUpTime < 500) {
                view.performClick();
            }
            lastUpTime = curtime;
        }
        if (event.action == android.view.MotionEvent.ACTION_DOWN) {
            noOp("viewBindTouch", "开始长按")
            val p = android.graphics.PointF()
            p.x = event.x
            p.y = event.y
            callback.invoke(true, p)
            // Because the down time is stored here, a quick tap counts as a click. For example, a
            // down at 1000 and an up at 1300 give 300, which is less than 500, so performClick
            // runs.
            lastUpTime = System.currentTimeMillis()
        }
        // Returning true consumes every event, so clicks reach the view only through performClick
        // above.
        return true
    }


}

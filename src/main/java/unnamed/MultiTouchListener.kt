package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Counts quick successive taps (each within 500 ms of the last) and hands the count to [onTap] at
 * each tap; its result is the touch listener's.
 */
class MultiTouchListener(private val onTap: (View, Int) -> Boolean) : View.OnTouchListener {
    private var count = 0
    private var lastTap = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        count = if (event.eventTime - lastTap < 500) count + 1 else 1
        lastTap = event.eventTime
        return onTap(view, count)
    }
}

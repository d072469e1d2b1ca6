package unnamed

import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment

/**
 * Posted after the translate list changed: scrolls the rest of the way to the bottom, smoothly
 * when the last row was already visible (mode 0), at once after a jump to the end (mode 1).
 * [position] is the last row that was visible before the change.
 */
class ScrollRunnable(
    private val fragment: TranslateFragment,
    val position: Int,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val rv = fragment.binding.rvMsg
        val distance = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent() - rv.computeVerticalScrollOffset()
        if (mode == 0) rv.smoothScrollBy(0, distance) else rv.scrollBy(0, distance)
    }
}

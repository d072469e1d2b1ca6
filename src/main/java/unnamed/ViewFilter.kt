package unnamed

import android.view.View
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider

class ViewFilter : SimpleBoundaryDecider() {
  /**
   * The history list is flipped, so pulling to refresh is allowed where the plain decider would
   * allow loading more.
   */
  override fun canRefresh(view: View): Boolean = canLoadMore(view)
}

package unnamed

import android.view.View

class ViewFilter : BaseViewFilter() {
  /**
   * Passes the view to accept unchanged, including null.
   */
  override fun test(view: View?): Boolean = accept(view)
}

/*
 * View model whose token and refresh time are shared across all instances through the companion.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest

class SessionState2 : LoadStateViewModel() {
  companion object {
    var token: String? = null
    var lastRefreshTime: Long = 0L
  }

  var tokenLiveData = MutableLiveData<Rest<String?>>()
}

package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxApiHolder {
  val resultLiveData = MutableLiveData<Rest<String>>()

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var api: IWXAPI

  /** Drops [owner]'s observers and the answer they saw, so the next login starts clean. */
  fun clear(owner: LifecycleOwner) {
    resultLiveData.removeObservers(owner)
    resultLiveData.value = null
  }
}

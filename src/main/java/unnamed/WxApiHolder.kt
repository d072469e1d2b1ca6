package unnamed

import com.brivaza.base.bean.Rest
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxApiHolder {
  val resultLiveData = ObservableValue<Rest<String>>()

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var api: IWXAPI
}

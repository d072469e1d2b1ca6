package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** AlipayWebActivity's state: true once the page has handed the payment to the Alipay app. */
class AlipayWebVm : ViewModel() {
    val loadStateLiveData = MutableLiveData<Boolean>()
}

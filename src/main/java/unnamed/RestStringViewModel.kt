/*
 * View model exposing a live Rest<String> result, plus a timestamp shared by all instances.
 */
package unnamed

import com.brivaza.base.bean.Rest

class RestStringViewModel : LoadStateViewModel(){

    val result = MutableLiveValue<Rest<String>>()

    companion object {
        var lastTimestamp: Long = 0
    }
}

package unnamed

import androidx.lifecycle.MutableLiveData

/** LiveData of a one-off result (SessionVm); call sets the value on the main thread. */
class ResultLiveData<T> : MutableLiveData<T>() {
    fun call(result: T) {
        value = result
    }
}

package unnamed

import androidx.lifecycle.MediatorLiveData

/** LiveData that can be set from outside and can follow other sources (addSource). */
open class LiveValue<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

/** LiveValue that starts with a value. */
class MutableLiveValue<T>(value: T) : LiveValue<T>(value)

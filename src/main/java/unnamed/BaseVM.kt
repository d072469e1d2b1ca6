package unnamed

/** A view model that cancels its work (canceled) when it is cleared. */
open class BaseVM : BaseViewModel() {
    open fun canceled() {}

    override fun onCleared() {
        canceled()
        super.onCleared()
    }
}

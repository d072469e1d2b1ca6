package unnamed

import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.vms.LoadState

open class LoadStateViewModel : BaseViewModel() {
    val loadStateLiveData = LiveValue<LoadState>()
    fun observe(activity: BaseActivity) {
        // Drops every observer tied to this activity, so calling observe again does not stack
        // duplicate observers.
        loadStateLiveData.removeObservers(activity)
        loadStateLiveData.observe(activity , LoadStateObserver(activity))
    }

    fun register(activity: BaseActivity) = observe(activity)

    /**
     * A null or omitted argument resets the state to IDLE rather than reporting an outcome.
     */
    fun updateState(success: Boolean? = null) {
        loadStateLiveData.setValue(
            when (success) {
                true -> LoadState.SUCCESS
                false -> LoadState.FAIL
                else -> LoadState.IDLE
            }
        )
    }

    fun hideLoading(success: Boolean? = null) = updateState(success)

    fun showLoading() {
        loadStateLiveData.setValue(LoadState.LOADING)
    }
}

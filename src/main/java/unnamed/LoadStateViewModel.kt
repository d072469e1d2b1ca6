/*
 * Keeps a load state in a LiveValue that activities and fragments follow. The activity methods
 * `observe`, `register` and `attach` all route to one observer setup. For fragments, an inline
 * observer shows the loading dialog or dismisses it. `showLoading` posts LOADING, and
 * `updateState` and `hideLoading` map the state to SUCCESS, FAIL or IDLE.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.vms.LoadState

open class LoadStateViewModel : BaseViewModel() {
    val loadStateLiveData = LiveValue<LoadState>()
    fun observe(activity: BaseActivity) {
        loadStateLiveData.removeObservers(activity)
        loadStateLiveData.observe(activity , LoadStateObserver(activity))
    }

    fun register(activity: BaseActivity) = observe(activity)

    /**
     * Here the fragment is both the lifecycle owner and the fragment whose dialog is driven.
     */
    fun observe(fragment: BaseFragment) = registerLoadStateLiveData(fragment, fragment)

    /** The fragment's loading dialog follows the state while [owner] is alive. */
    fun registerLoadStateLiveData(owner: LifecycleOwner, fragment: BaseFragment) {
        // Clearing this owner's observers first means repeated calls leave a single observer.
        loadStateLiveData.removeObservers(owner)
        loadStateLiveData.observe(owner) {
            if (it.loading()) fragment.showLoading(null, false) else fragment.loadingDialog.dismiss()
        }
    }

    fun attach(activity: BaseActivity) = observe(activity)

    fun updateState(success: Boolean? = null) {
        // Example: true gives SUCCESS, false gives FAIL, and null, the default, gives IDLE.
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

package unnamed

import androidx.lifecycle.Observer
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.vms.LoadState

/** Shows the activity's loading dialog while the state is LOADING and dismisses it otherwise. */
class LoadStateObserver(private val activity: BaseActivity) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        if (value.loading()) LoadingDialog.show(activity) else activity.loadingDialog.dismiss()
    }
}

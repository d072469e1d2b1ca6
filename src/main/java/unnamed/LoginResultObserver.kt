/*
 * Reacts to a login result. A failure is posted as a fail message to the view model. A success
 * passes the returned code and the device info to loginWx. In both cases WxApiHolder is then
 * cleared for the activity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.core.deviceid.DeviceManager

class LoginResultObserver<T>(
    private val viewModel: LoginViewModel,
    private val activity: AppCompatActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is unchecked, and a null value skips everything, including the clear.
        val resultData = t as Rest<String>?
        resultData?.let {
            if (!it.isSuccess) {
                viewModel.messageLiveData.value = Rest.fail(msg = it.msg)
            } else {
                // loginWx clears the loading when its answer comes; a failure here never shows it.
                viewModel.isLoading = true
                // The value must be non-null on success, or !! throws before loginWx and the clear
                // run.
                val code = it.value!!
                val dInfo = DeviceManager.instance.getDeviceInfo(activity)
                viewModel.loginWx(code, dInfo)
            }
            WxApiHolder.clear(activity)
        }
    }

}

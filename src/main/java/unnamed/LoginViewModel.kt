/*
 * Holds the login screen's loading flag and result as LiveData and starts the WeChat auth round
 * trip. login registers its LoginResultObserver before sending the auth request, so the answer
 * that arrives later finds an observer. loginWx then runs the suspend login in this view model's
 * scope.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.ui.vms.loginWx as loginWxSuspend
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.launch

/**
 * WeChat login state (WxLoginFragment, LoginResultObserver; ui/vms/LoginViewModelActions.kt adds
 * loginWx/bindWx/loginByShortcut). login() asks WeChat for an auth code; WXEntryActivity puts the
 * answer into WxApiHolder.resultLiveData, which LoginResultObserver turns into loginWx.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Fetched from NetRepo.getInstance() on every read rather than kept in a field.
     */
    val repo: NetRepo get() = NetRepo.getInstance()

    val loading = MutableLiveData(false)
    val result = MutableLiveData<Rest<UserInfo>>()

    val loadingLive get() = loading
    val resultLive get() = result
    val messageLiveData get() = result

    /**
     * A null value reads as false. The setter writes value directly, so it must be called on the
     * main thread.
     */
    var isLoading: Boolean
        get() = loading.value == true
        set(value) {
            loading.value = value
        }

    /**
     * Holds what sendReq returned for the last login call.
     */
    var isLoginStarted = false

    fun login(activity: AppCompatActivity) {
        // The observer is bound to the activity's lifecycle, so it stops receiving results once
        // that activity is destroyed.
        WxApiHolder.resultLiveData.observe(activity, LoginResultObserver<Rest<String>>(this, activity))
        isLoginStarted = WxApiHolder.api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login_wx"
        })
    }

    fun loginWx(code: String, device: DeviceInfo) {
        // Because it runs in viewModelScope, the login is cancelled when this view model is
        // cleared.
        viewModelScope.launch { loginWxSuspend(code, device) }
    }
}

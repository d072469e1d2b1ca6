package unnamed

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.BaseActivity
import com.evrato.talkmaster.en.model.resp.UserInfo

/** LoginActivity's state: the phone login's result and its loading state. */
class LoginActivityVm : LoadStateViewModel() {
    val loginResult = MutableLiveData<Rest<UserInfo>>()

    fun bindLoading(activity: BaseActivity) = observe(activity)
}

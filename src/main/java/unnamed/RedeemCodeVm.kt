package unnamed

import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.BaseActivity
import com.evrato.talkmaster.en.model.BindUserData
import com.evrato.talkmaster.en.model.resp.GoodsBean

/** RedeemCodeActivity's state: the redeem result (active() is in ui/activity/RedeemCodeVm.kt) and its loading state. */
class RedeemCodeVm : LoadStateViewModel() {

    /**
     * Observers receive the bind-user result wrapped in Rest, carrying GoodsBean data.
     */
    val bindUserLiveData = LiveValue<Rest<BindUserData<GoodsBean>>>()

    fun init(activity: BaseActivity) = observe(activity)
}

/** Sets the value (main thread). */
fun <T> LiveValue<T>.setV(value: T) {
    this.value = value
}

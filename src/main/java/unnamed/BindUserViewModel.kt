package unnamed

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.BindUserData
import com.evrato.talkmaster.en.model.resp.GoodsBean

class BindUserViewModel : LoadStateViewModel() {

    /**
     * Observers receive the bind-user result wrapped in Rest, carrying GoodsBean data.
     */
    val bindUserLiveData = LiveValue<Rest<BindUserData<GoodsBean>>>()


}

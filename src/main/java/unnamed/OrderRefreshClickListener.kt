package unnamed

import android.view.View
import com.evrato.talkmaster.en.ui.activity.OrderDetailActivity

/** OrderDetailActivity's "刷新": asks the server again whether order [id] is paid. */
class OrderRefreshClickListener(private val activity: OrderDetailActivity, private val id: Long) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.checkOrderPay(id)
    }
}

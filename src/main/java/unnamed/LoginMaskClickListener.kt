package unnamed

import android.view.View
import com.brivaza.base.utils.showWarningToast
import com.evrato.talkmaster.en.ui.activity.LoginActivity

/** The mask over LoginActivity's disabled login button: a tap says the code is not valid yet. */
class LoginMaskClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showWarningToast("验证码错误")
    }
}

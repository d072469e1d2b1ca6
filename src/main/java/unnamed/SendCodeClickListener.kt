package unnamed

import android.view.View
import com.evrato.talkmaster.en.databinding.LayoutVerifyCodeBinding
import com.evrato.talkmaster.en.vms.VerifyCodeVm

/** The "获取验证码" button: asks VerifyCodeVm to send a code of [type] to the phone [phone] gives. */
class SendCodeClickListener(
    private val vm: VerifyCodeVm,
    private val binding: LayoutVerifyCodeBinding,
    private val phone: () -> String,
    private val type: VerifyCodeVm.VerifyType
) : View.OnClickListener {
    override fun onClick(v: View?) {
        vm.stateLiveData.value = VerifyCodeVm.State.LOADING
        vm.getVerifyCode(phone(), type, binding.root.context)
    }
}

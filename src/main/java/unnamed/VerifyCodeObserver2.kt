/*
 * Sets the verify-code button label whenever the observed value changes. The label follows the
 * view model's current state, and the value only supplies the countdown seconds.
 */
package unnamed

import androidx.lifecycle.Observer
import com.evrato.talkmaster.en.databinding.LayoutVerifyCodeBinding
import com.evrato.talkmaster.en.vms.VerifyCodeVm

class VerifyCodeObserver2<T>(val vm: VerifyCodeVm, val binding: LayoutVerifyCodeBinding) : Observer<T> {

    override fun onChanged(o: T) {
        val integer =o as Int?
        when (vm.stateLiveData.value) {
            VerifyCodeVm.State.INITED -> {
                binding.getCodeButton.text = "获取验证码"
            }
            VerifyCodeVm.State.COUNTER -> {
                binding.getCodeButton.text = "${integer}s后再次发送"
            }
            else -> {
                binding.getCodeButton.text = "加载中"
            }
        }
    }



}

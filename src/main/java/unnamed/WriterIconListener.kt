package unnamed

import android.view.View
import com.brivaza.base.utils.copyText
import com.evrato.talkmaster.en.ui.activity.WriterActivity
import com.evrato.talkmaster.en.vms.SseStatus

/**
 * WriterActivity's clear (0) and copy (1) icons: clearing stops a running generation and hides the
 * result; copying puts the last successful result on the clipboard.
 */
class WriterIconListener(private val activity: WriterActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val vm = activity.writerViewModel
        if (kind == 0) {
            vm.canceled()
            vm.state.status = SseStatus.INIT
            vm.state.content = ""
            vm.state.error = null
            vm.refreshState()
        } else {
            vm.getSuccessMessage()?.let { activity.copyText(it) }
        }
    }
}

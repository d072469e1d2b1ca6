/*
 * Both buttons read the activity's WriterModel. Generate checks in order: a failed format shows
 * its msg, a logged-out user goes to the one-key login, and only then is the prompt sent to
 * writerViewModel. Share builds a ShareContent from the filled options and the last successful
 * result.
 */
package unnamed

import android.view.View
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.showErrorToast
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.model.ShareContent
import com.evrato.talkmaster.en.ui.activity.ShareActivity
import com.evrato.talkmaster.en.ui.activity.ShareActivityOpenLambda
import com.evrato.talkmaster.en.ui.activity.WriterActivity

/**
 * WriterActivity's generate (0) and share (1) buttons. Generating builds the prompt from the
 * options (WriterModel.format) and needs a login; sharing opens ShareActivity with the last
 * successful result and does nothing before there is one.
 */
class WriterActionListener(
    private val activity: WriterActivity,
    private val states: List<WriterEditState>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = activity.mFunctional
        if (kind == 0) {
            val prompt = model.format(states)
            if (!prompt.isSuccess) {
                activity.showErrorToast(prompt.msg)
            } else if (!UserManager.isLoggedIn()) {
                DeviceManager.instance.loadDevice(activity) {
                    activity.aliLoginViewModel.startOneKeyLogin(activity)
                }
            } else {
                // The !! assumes that a successful format carries a value.
                activity.writerViewModel.send(prompt.value!!)
            }
        } else {
            val result = activity.writerViewModel.getSuccessMessage() ?: return
            // Options with blank text are left out, and each kept one becomes a "title：text" line,
            // so two filled options give a two-line requirement.
            val req = states.filter { it.text.hasText() }.joinToString("\n") { "${it.option.title}：${it.text}" }
            val content = ShareContent("英文创作", model.title, "创作要求", "创作结果", req, result)
            openActivity(activity, ShareActivity::class.java, ShareActivityOpenLambda(content, "writer"))
        }
    }
}

/*
 * A dialog built on BaseDialog with a DialogRecordBinding. initView attaches a RecordClickListener
 * to three views, each given this dialog and its own code. onStartRecord and onStopRecord are
 * nullable callbacks that start out unset. The style passed to the base class is built once per
 * dialog by createStyle.
 */
package unnamed

import android.view.View
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogRecordBinding

class RecordDialog : BaseDialog<DialogRecordBinding>(createStyle()) {

    @JvmField
    var onStartRecord: (() -> Unit)? = null

    @JvmField
    var onStopRecord: (() -> Unit)? = null

    override fun initView(view: View) {
        // The codes 0, 1 and 2 are the only thing that sets the three listeners apart. binding
        // must be set before initView runs, or the !! throws.
        binding!!.tvJump.setOnClickListener(RecordClickListener(this, 0))
        binding!!.tvExit.setOnClickListener(RecordClickListener(this, 1))
        binding!!.tvCancel.setOnClickListener(RecordClickListener(this, 2))
    }

    companion object {
        const val INITIAL_STATE = 0

        fun createStyle(): ShapeStyle {
            val qd1 = ShapeStyle()
            // 90% of the screen width in pixels, truncated; for example, a 1080-pixel width gives
            // 972.
            qd1.strokeColor =
                (ScreenUtils.getScreenWidth(AppContextHolder.app.context) * 0.9).toInt()
            qd1.backgroundColor = -2
            qd1.textColor = 17
            qd1.enabled = true
            qd1.visible = false
            qd1.radius = 0.7f
            qd1.borderColor = R.style.AppDialogTheme
            return qd1
        }
    }
}

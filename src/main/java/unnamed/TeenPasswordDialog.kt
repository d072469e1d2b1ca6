/*
 * Dialog that asks to set a password when TeenUtils has none stored, and otherwise asks to verify
 * one. Both the input length limit and the title follow that same check. The two buttons hand
 * control to TeenPasswordClickListener, with mode 0 for cancel and 1 for confirm.
 */
package unnamed

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.databinding.DialogTeenPswBinding
import com.evrato.talkmaster.en.utils.TeenUtils

class TeenPasswordDialog : BaseDialog<DialogTeenPswBinding>(ShapeStyle().apply {
        enabled = true
        strokeColor =
            (ScreenUtils.getScreenWidth(AppContextHolder.context) * 0.9).toInt()
        backgroundColor = -2
        textColor = Gravity.CENTER
        radius = 0.3f
    }
) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    var onResult: ((Boolean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    override fun initView(rootView: View) {
        // A new password is capped at 4 characters, while verification accepts up to 20.
        vb.editDialogPsw.filters = arrayOf(
            InputFilter.LengthFilter( if (StringUtils.isEmpty(TeenUtils.getTeenPassword())) 4 else 20)
        )
        val title =
            if (StringUtils.isEmpty(TeenUtils.getTeenPassword())) "请设置密码" else "请验证密码"
        vb.tvDialogPswTitle.text = title
        // The same listener class serves both buttons and tells them apart only by the mode
        // number.
        vb.tvDialogCancel.setOnClickListener(TeenPasswordClickListener(this,DEFAULT_MODE))
        vb.tvDialogSure.setOnClickListener(TeenPasswordClickListener(this,1))
    }
}

/*
 * Text-entry dialog built on BaseDialog with a DialogInputBinding layout. Callers set the title,
 * hint, text, input type and callbacks, either directly or through the secondary constructor,
 * before the view is created. initView then fills the views and wires the confirm button through
 * InputDialogClick. It shows and wires a cancel button only when onCancel is set, then opens the
 * soft keyboard on the input.
 */
package unnamed

import android.graphics.Color
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.brivaza.base.databinding.DialogInputBinding
import com.brivaza.base.ui.base.BaseDialog

class InputDialog() : BaseDialog<DialogInputBinding>(ShapeStyle().apply {
    strokeColor = Color.WHITE
    backgroundColor = -2
    textColor = 0x50
    enabled = false
    visible = true
    radius = 0.7f
}) {

    var title: String? = null
    var text: String? = null
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    var hint: String? = null

    var onConfirm: ((code: String) -> Unit)? = null
    var onCancel:(() -> Unit)? = null
    var autoSelectAll = false
    private var isDismissed = false

    constructor(title: String?, hint: String?, text: String?, autoSelectAll: Boolean = false, onConfirm: (String) -> Unit) : this() {
        this.title = title
        this.hint = hint
        this.text = text
        this.autoSelectAll = autoSelectAll
        this.onConfirm = onConfirm
    }

    fun beforeDismiss() {
        isDismissed = true
    }

    fun afterDismiss() {
        isDismissed = true
    }

    override fun initView(view: View) {

        // With neither a hint nor any text there is nothing to show, so the dialog dismisses
        // itself and skips the rest of the setup.
        if (hint == null && text == null) {
            dismissInternal(false, false)
            return
        }

        title?.let {
            vb.tvTitle.text = it
        } ?: kotlin.run {
            vb.tvTitle.visibility = View.GONE
        }

        vb.etInput.inputType = inputType
        vb.etInput.hint = hint
        text?.let { vb.etInput.setText(it) }
        if (autoSelectAll) vb.etInput.selectAll()

        vb.buttonConfirm.setOnClickListener(InputDialogClick(this,DEFAULT_FLAG))

        onCancel?.also {
            vb.tvCancel.visibility = View.VISIBLE
            vb.tvCancel.setOnClickListener(InputDialogClick(this,1))
        }
        // Clearing these flags lets the window take focus and the input method, so the soft
        // keyboard requested here can appear for the field.
        dialog?.window?.apply {
            clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        vb.etInput.requestFocus()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

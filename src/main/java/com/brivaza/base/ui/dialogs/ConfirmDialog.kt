/*
 * Builds a modal message dialog with an optional title, a scrollable message and up to three
 * configurable buttons, and can close itself after a timeout. Callers set the title, message and
 * buttons before display, either directly or through the companion factories, which call
 * showDialog last. initView reads that state when the view is created and binds it to the layout,
 * so changes made after it runs are not shown. Each setXButton call replaces a whole ButtonConfig.
 * A positive delay turns on auto-dismiss, both from a coroutine started in initView and from a
 * check in onResume.
 */
package com.brivaza.base.ui.dialogs

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.BaseDialogConfirmBinding
import com.brivaza.base.ui.base.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.MultiClickListener
import unnamed.ScreenUtils
import unnamed.ShapeStyle

class ConfirmDialog : BaseDialog<BaseDialogConfirmBinding>(
    ShapeStyle().apply {
        /**
         * Set to 90% of the screen width, e.g. 1080 px gives 972.
         */
        strokeColor = (ScreenUtils.getScreenWidth(AppContextHolder.app.context) * 0.9).toInt()
        backgroundColor = ViewGroup.LayoutParams.WRAP_CONTENT
        textColor = Gravity.CENTER
        enabled = false
        /**
         * Both flags start false; show and showTimed set both to true.
         */
        visible = false
        radius = 0.7f
    }
) {
    companion object {
        /**
         * Shared no-op used as the default onClick of all three default button configs.
         */
        val NO_HANDLER_CLICK: () -> Unit = {}

        fun show(
            manager: FragmentManager,
            message: CharSequence,
            title: String,
            onClick: (() -> Unit)? = null
        ): ConfirmDialog {
            return ConfirmDialog().apply {
                dialogParams.visible = true
                dialogParams.enabled = true
                // An empty title becomes null, so initView leaves the title view as the layout
                // defines it.
                this.title = title.ifEmpty { null }
                setRightButton(text = "确定", clickable = true, onClick = onClick)
                // With the middle button hidden and the left one hidden by default, only the right
                // button is visible.
                setMiddleButton(visible = false, clickable = true)
                this.message = message
                showDialog(manager, "dialog_message")
            }
        }

        /**
         * 延时自动关闭
         */
        fun showTimed(
            manager: FragmentManager,
            message: CharSequence,
            delay: Long = 2000,
            title: String,
            gravity: Int = Gravity.CENTER,
            onClick: (() -> Unit)?
        ): ConfirmDialog {
            return ConfirmDialog().apply {
                dialogParams.textColor = gravity
                dialogParams.visible = true
                dialogParams.enabled = true
                this.title = title.ifEmpty { null }
                // Together with the hidden-by-default left button, this leaves no visible button,
                // so the timer is what closes the dialog.
                setRightButton(visible = false, clickable = true)
                setMiddleButton(visible = false, clickable = true)
                onDismissListener = null
                this.message = message
                // A positive value enables timed dismissal in initView and onResume; the default
                // 2000 closes the dialog after two seconds.
                this.delay = delay
                showDialog(manager, "dialog_message")
            }
        }
    }

    /** The dialog's window and cancel options. */
    val params get() = dialogParams

    // Zero or any negative value, including this -1 default, disables auto-dismiss.
    private var delay: Long = -1

    var title: String? = null
    var message: CharSequence? = null

    // Taken when the object is constructed, not when it is shown, so the timeout check in onResume
    // counts from creation.
    private var startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        if (delay <= 0) {
            return
        }
        // For example, with delay 2000, a resume 2500 ms after construction dismisses at once.
        if (System.currentTimeMillis() - startTime > delay) {
            safeDismiss()
        }

    }

    override fun initView(view: View) {
        // Copied to a local so the mutable property can be smart-cast to non-null below.
        val message = message
        // A dialog with no message closes right away instead of showing empty content.
        if (message == null) {
            dismiss()
            return
        }
        title?.let {
            vb.tvTitle.text = it
            vb.tvTitle.visibility = View.VISIBLE
        }
        vb.tvMessage.run {
            text = message
            // Lets a long message scroll inside the TextView.
            movementMethod = ScrollingMovementMethod.getInstance()
        }

        leftButton.bind(vb.buttonLeft, this)
        rightButton.bind(vb.buttonRight, this)
        middleButton.bind(vb.buttonMiddle, this)

        if (delay > 0) {
            // lifecycleScope cancels this coroutine if the dialog is destroyed first, so a dialog
            // closed early by hand does not run safeDismiss later.
            lifecycleScope.launch {
                delay(delay)
                safeDismiss()
            }
        }
    }

    var rightButton = ButtonConfig(
        text = "确定",
        visible = true,
        clickable = true,
        onClick = NO_HANDLER_CLICK
    )
    var middleButton = ButtonConfig(
        text = "取消",
        visible = true,
        clickable = true,
        onClick = NO_HANDLER_CLICK
    )
    var leftButton = ButtonConfig(
        text = "取消",
        visible = false,
        clickable = true,
        onClick = NO_HANDLER_CLICK
    )

    fun setLeftButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        clickable: Boolean = true,
        enabled: Boolean = true,
        autoDismiss: Boolean = clickable,
        dismissOnClick: Boolean = autoDismiss,
        isBold: Boolean = false,
        highlight: Boolean = isBold,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        // Arguments are positional: dismissOnClick goes into ButtonConfig.clickable and highlight
        // into bold, so the clickable and isBold parameters only act as their defaults.
        leftButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick, enabled, highlight)
        return this
    }

    fun setMiddleButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        clickable: Boolean = true,
        enabled: Boolean = true,
        autoDismiss: Boolean = clickable,
        dismissOnClick: Boolean = autoDismiss,
        isBold: Boolean = false,
        highlight: Boolean = isBold,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        middleButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick, enabled, highlight)
        return this
    }

    fun setRightButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        clickable: Boolean = true,
        enabled: Boolean = true,
        autoDismiss: Boolean = clickable,
        dismissOnClick: Boolean = autoDismiss,
        isBold: Boolean = false,
        highlight: Boolean = isBold,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        rightButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick, enabled, highlight)
        return this
    }

    inner class ButtonConfig(
        val text: String?,
        val visible: Boolean,
        @ColorInt val textColor: Int? = null,
        val clickable: Boolean,
        val onClick: (() -> Unit)?,
        val enabled: Boolean = true,
        val bold: Boolean = false
    ) {
        fun bind(textView: TextView, dialog: ConfirmDialog) {
            // A null text keeps whatever text the layout gives the button.
            text?.let(textView::setText)
            textView.isVisible = visible
            textColor?.let(textView::setTextColor)
            textView.isEnabled = enabled
            // Bold is only ever switched on; false leaves the paint unchanged.
            if (bold) textView.paint.isFakeBoldText = true

            textView.setOnClickListener(MultiClickListener(this, dialog))
        }
    }

}

/*
 * Dialog fragment base that inflates its view binding by reflection and calls initView once the
 * view exists. It clears the binding in onDestroyView. A ShapeStyle drives the window: onCreate
 * may set a no-frame style, and onActivityCreated applies background, size, gravity, dim and
 * cancel-on-outside-touch. safeDismiss and showDialog do nothing once state is saved. A dialog
 * recreated from saved state dismisses itself.
 */
package com.brivaza.base.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.LoadingHelper
import java.lang.reflect.ParameterizedType
import unnamed.BaseDialog2
import unnamed.BindingHolder
import unnamed.LoadingCapable
import unnamed.ShapeStyle

open class BaseDialog<VB : BindingHolder> @JvmOverloads constructor(dialogParams: ShapeStyle? = null) :
    BaseDialog2(), LoadingCapable {




    var binding: VB? = null
    private set
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    val vb: VB get() = binding!!

    fun hostActivity() = requireActivity()

    /** Whether the dialog's window is showing. */
    val isShow: Boolean get() = dialog?.isShowing == true
    val isShowing: Boolean get() = isShow

    /**
     * Defaults to an empty lambda; setting it to null makes dismissal run nothing extra.
     */
    var onDismissListener :(()->Unit)?= {}

    var dialogParams: ShapeStyle = dialogParams ?: ShapeStyle()
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    private var loadingHelper = LoadingHelper()

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        loadingHelper.show(this, delay, cancelable)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only works when the runtime class extends BaseDialog directly with a concrete binding
        // class, as in SomeDialog : BaseDialog<SomeBinding>(). The binding's static
        // inflate(LayoutInflater, ViewGroup, Boolean) is then invoked with attachToParent false.
        val genericSuperclass = javaClass.genericSuperclass
        binding = (genericSuperclass as ParameterizedType).let {
            it.actualTypeArguments[0].let { cls ->
                cls as Class<*>
                cls.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, layoutInflater, container, false) as VB
            }
        }
        return binding!!.root
    }

    /**
     * Final, so subclasses put their view setup in initView instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    open fun initView(rootView: View){

    }

    fun safeDismiss() {
        // Skipped when the dialog is already dismissed or state is saved, so no removal is
        // committed after onSaveInstanceState.
        if (!this.mDismissed && !isStateSaved) {
            this.dismissInternal(false, false)
        }
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        // show commits a fragment transaction, and commit throws after state is saved. A destroyed
        // manager is skipped as well.
        if (!manager.isStateSaved) {
            if (!manager.isDestroyed) {
                this.show(manager, tag)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Setting mCalled satisfies the framework's check that super was called, since super is
        // not invoked here.
        mCalled = true
        if (savedInstanceState != null) {
            // A dialog recreated after a restore dismisses itself instead of showing again.
            dismissInternal(false, false)
            return
        }


        var dialog = mDialog
        var window = dialog?.window
        if (window != null) {
            System.out.println("window= " + window.attributes)

            applyEnabled(dialogParams.enabled)
            val attr = window.attributes

            var background = dialogParams.background
            if (background!=null) {
                window.setBackgroundDrawable(background)
            }

            // The ShapeStyle fields are used as window settings: strokeColor sets width,
            // backgroundColor sets height and textColor sets gravity.
            var width = dialogParams.strokeColor
            if (width != null) {
                attr.width = width
            }

            var height = dialogParams.backgroundColor
            if (height != null) {
                attr.height = height
            }

            var gravity =dialogParams.textColor
            if (gravity != null) {

                attr.gravity = gravity
            }

            // radius becomes dimAmount, which runs from 0 (no dim) to 1 (fully dark).
            // FLAG_DIM_BEHIND is added so the dim takes effect.
            var radius = dialogParams.radius
            if (radius != null) {
                val fl = radius.toFloat()
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attr.dimAmount = fl
            }
            // Reassigning attributes pushes the edited width, height, gravity and dim to the
            // window.
            window.attributes = attr


            // visible decides whether touching outside the dialog cancels it.
            mDialog?.setCanceledOnTouchOutside(dialogParams.visible)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // borderColor is used as the theme passed to setStyle with STYLE_NO_FRAME; when it is
        // null, the default style stays.
        val borderColor = dialogParams.borderColor
        borderColor?.let {
            setStyle(STYLE_NO_FRAME, it)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; vb throws from here on.
        binding=  null
    }

}

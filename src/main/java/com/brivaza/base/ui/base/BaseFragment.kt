/*
 * Fragment base that reports resume, pause and view creation to an app-wide fragment lifecycle
 * listener. It can swallow touches on its root view, and it reads argument flags for status bar
 * padding and back button visibility. It then calls afterViewCreated, which by default runs
 * initData. Loading is shown through a LoadingHelper and dismissed when state is saved. showSelf
 * either adds the fragment to a container or, once added, reveals it.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.LoadingHelper
import com.evrato.talkmaster.en.R
import unnamed.AppContextHolder
import unnamed.ClickHandler2
import unnamed.LoadingCapable
import unnamed.Logger4
import unnamed.ScreenUtils
import unnamed.TouchConsumer

/**
 *
 * fragment 基类
 */
abstract class BaseFragment(var consumeTouch: Boolean = true) : Fragment(),
    LoadingCapable {

    private var loadingHelper = LoadingHelper()
    val loadingDialog get() = loadingHelper
    override fun showLoading( delay:Long?,cancelable:Boolean) {
        loadingHelper.show(this,delay,cancelable)

    }

    private val logger = Logger4.create(this::class.java.simpleName,false)
    /**
     * 提供给应用调用 用于判断此 fragment是否由于某些原因不可显示
     */
    var canShowCondition: (() -> Boolean)? = null

    private var backStackId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log("${javaClass.simpleName} onCreate")

    }

    open fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        logger.log("${javaClass.simpleName} onDestroy")
    }

    override fun onResume() {
        super.onResume()
        AppContextHolder.appContext?.fragmentLifecycleListener()?.onFragmentShown(this)

    }

    override fun onPause() {
        super.onPause()
        AppContextHolder.appContext?.fragmentLifecycleListener()?.onFragmentHidden(this)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Hides the loading indicator once the fragment's state is being saved.
        loadingHelper.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AppContextHolder.appContext?.fragmentLifecycleListener()?.onFragmentCreated(this)

        // consumeTouch defaults to true; passing false leaves the root view's touch handling
        // untouched.
        if (consumeTouch) {
            view.setOnTouchListener(TouchConsumer.INSTANCE)
        }

        // The flag defaults to false. When true, top padding equals the status bar height and the
        // other sides are set to 0.
        if (arguments?.getBoolean(Keys.KEY_PADDING_STATUS_BAR.name, false) == true) {
            view.setPadding(0, ScreenUtils.statusBarHeight(requireContext()), 0, 0)
        }

        // Missing arguments or a missing key leave top_back visible; only an explicit false hides
        // it.
        view.findViewById<View>(R.id.top_back)?.visibility =
            if (arguments?.getBoolean(Keys.KEY_SHOW_BACK.name, true) != false) View.VISIBLE
            else View.GONE

        val backView = view.findViewById<View>(R.id.top_back)
        backView?.setOnClickListener(ClickHandler2(this))

        afterViewCreated(view, savedInstanceState)

    }

    open fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
    }

    /** Adds this fragment into [containerId] of [manager]; a host's first show. */
    fun showSelf(manager: FragmentManager, containerId: Int) {
        // After state is saved, the fragment is simply not added, and no error is raised.
        if (!manager.isStateSaved) {
            manager.beginTransaction().add(containerId, this).commit()
        }
    }

    fun showSelf() {
        if (isAdded && isStateSaved.not()) {
            // Proceeds unless canShowCondition returns true, so a null condition also lets the
            // fragment show.
            if ((canShowCondition?.invoke() == true).not()) {
                parentFragmentManager
                if (backStackId >= 0) {
                    // Popping inclusively removes the recorded entry and everything above it.
                    // Otherwise a show transaction unhides the fragment.
                    parentFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    backStackId = -1
                } else {
                    val transaction = this.parentFragmentManager.beginTransaction()
                    transaction.show(this)
                    transaction.commit()
                }
                backStackId = -1
            }
        }
    }

    /**
     * The enum names, read through name, serve as argument bundle keys.
     */
    enum class Keys {
        KEY_SHOW_BACK,
        KEY_PADDING_STATUS_BAR
    }


}

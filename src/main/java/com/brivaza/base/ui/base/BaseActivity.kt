/*
 * Base activity whose onCreate steps run in a fixed order. First it may relaunch the launch
 * activity after a state restore. Then it applies a window style and sets the content view
 * supplied by createContentView. It wires top_back to ClickHandler2 and finally calls initViews.
 * Loading is shown through a LoadingHelper, and exceptions thrown while restoring view state are
 * printed and swallowed.
 */
package com.brivaza.base.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brivaza.base.ui.LoadingHelper
import com.evrato.talkmaster.en.R
import unnamed.ClickHandler2
import unnamed.Constants2
import unnamed.LoadingCapable
import unnamed.WindowStyle

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), LoadingCapable {
    private var loadingHelper =
        LoadingHelper()
    val loadingDialog get() = loadingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored from saved state: relaunch from the launcher activity once
        if (savedInstanceState != null && !restartHandled && this !is Constants2) {
            val i = packageManager.getLaunchIntentForPackage(packageName)
            if (i != null) {
                i.putExtra("KEY_LOAD_DATA", true)
                i.putExtra("KEY_ENTER_MAIN", false)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
            restartHandled = true

        }
        val barConfig = getBarConfig()
        if (barConfig != WindowStyle.NONE) {
            barConfig.apply(this)
        }

        createContentView()?.let {
            setContentView(it)
        }

        // Runs after setContentView so the lookup sees the inflated layout. Pages without top_back
        // get null and are skipped.
        val backView = findViewById<View>(R.id.top_back)
        backView?.setOnClickListener(ClickHandler2(this))


        initViews(savedInstanceState)
    }

    protected open fun getBarConfig(): WindowStyle {
        return WindowStyle.DEFAULT
    }

    /**
     * 一般不常规override
     */
    open fun createContentView(): View? {
        return null
    }

    /**
     * Subclasses override either initViews or initView. Overriding initViews without calling super
     * means initView never runs.
     */
    open fun initViews(savedInstanceState: Bundle?) = initView(savedInstanceState)

    /** The name most pages give their view setup; initViews runs it. */
    open fun initView(savedInstanceState: Bundle?) {}


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        loadingHelper.show(
            this,delay,cancelable
        )
    }
    companion object {
        var restartHandled = false
    }

}

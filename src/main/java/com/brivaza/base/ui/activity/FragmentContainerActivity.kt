/*
 * Hosts any BaseFragment subclass named in its launch intent. open writes the status-bar padding
 * and back-button flags into the caller's argument bundle, then starts the activity with that
 * bundle, the fragment class name and an optional title as extras. initView reads these back,
 * creates the fragment by class name through the fragment factory, attaches the bundle as its
 * arguments and shows it in the container. If no class name was given, initView finishes the
 * activity.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brivaza.base.databinding.ActivityFragmentContainerBinding
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.openActivity
import com.evrato.talkmaster.en.R
import unnamed.WindowStyle

/**
 * 可以作为某些fragment的展示容器
 */
class FragmentContainerActivity : VBActivity<ActivityFragmentContainerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val clz = intent.getStringExtra(Keys.KEY_FRAGMENT) ?: run {
            finish()
            return
        }

        val bundle = intent.getBundleExtra(Keys.KEY_BUNDLE)
        val title = intent.getStringExtra(Keys.KEY_ACTIVITY_TITLE)
        if (title != null) {
            vb.containerTitle.visibility = View.VISIBLE
            vb.tvTitle.text = title
        } else {
            vb.containerTitle.visibility = View.GONE
        }
        // The default fragment factory needs a public no-argument constructor. The cast below
        // throws if the named class is not a BaseFragment.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            clz
        )
        fragment as BaseFragment
        bundle?.let {
            fragment.arguments = it
        }
        fragment.canShowCondition = {
            finish()
            true
        }
        fragment.showSelf(supportFragmentManager, R.id.fm_fragment_container)
    }

    companion object {
        fun open(
            context: Context, className: Class<out BaseFragment>, bundle: Bundle? = null,
            // base: 是否预留状态栏的padding，为空时按默认窗口样式决定
            base: Boolean? = true,
            // title: 不为空时由activity显示标题，fragment不显示返回键
            title: String? = null
        ) {

            // The caller's bundle carries the fragment's own arguments; the flags below are added to it.
            val arguments = bundle ?: Bundle()
            // With base true the result is true, and with false it is false. With null it is the
            // opposite of WindowStyle.DEFAULT.padding, so padding true gives false.
            val mustStatusBar = base ?: !WindowStyle.DEFAULT.padding
            arguments.putBoolean(BaseFragment.Keys.KEY_PADDING_STATUS_BAR.name, mustStatusBar)
            context.openActivity(FragmentContainerActivity::class.java) {
                // A null title sets KEY_SHOW_BACK true and sends no title, so initView hides
                // containerTitle. Any title sets KEY_SHOW_BACK false and is shown by the activity.
                if (title == null) {
                    arguments.putBoolean(BaseFragment.Keys.KEY_SHOW_BACK.name, true)
                } else {
                    arguments.putBoolean(BaseFragment.Keys.KEY_SHOW_BACK.name, false)
                    putExtra(Keys.KEY_ACTIVITY_TITLE, title)
                }
                // initView sets this bundle as the fragment's arguments.
                putExtra(Keys.KEY_BUNDLE, arguments)
                putExtra(Keys.KEY_FRAGMENT, className.name)
            }
        }

        /**
         * open writes each of these extras and initView reads each of them back, so both sides
         * share the same names.
         */
        object Keys {
            const val KEY_FRAGMENT = "KEY_FRAGMENT"
            const val KEY_BUNDLE = "KEY_BUNDLE"
            const val KEY_ACTIVITY_TITLE = "KEY_ACTIVITY_TITLE"
        }
    }
}

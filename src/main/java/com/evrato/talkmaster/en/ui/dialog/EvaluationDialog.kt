/*
 * Dialog with three tabs, each showing one of three content panels while hiding the other two.
 * initView adds the tabs and then a listener that maps the selected tab's position to the same
 * index in contentViews.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.tabs.TabLayout
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogEvaluationBinding
import unnamed.AppContextHolder
import unnamed.ScreenUtils
import unnamed.ShapeStyle

class EvaluationDialog:BaseDialog<DialogEvaluationBinding>(ShapeStyle().apply {
    strokeColor = ScreenUtils.getScreenWidth(AppContextHolder.instance.context)
    backgroundColor = WindowManager.LayoutParams.WRAP_CONTENT
    textColor = Gravity.BOTTOM
    enabled = true
    visible = true
    radius = 0.7f
    borderColor = R.style.AppDialogTheme
}) {
    // Lazy so that vb is read only after the view exists. Its order must match the tab labels,
    // since index i belongs to tab i.
    private val contentViews by lazy {
        arrayOf<ViewGroup>(vb.csGrammar, vb.csPrononce, vb.llPolish)
    }
    override fun initView(view: View) {
        val onTabSelected = { position: Int -> contentViews.forEachIndexed { index, viewGroup ->
            viewGroup.visibility = if(position == index) View.VISIBLE else View.GONE
        } }


        // Only the first tab is added as selected, because tabCount is 0 just then. The listener
        // is registered afterwards, so that selection does not run onTabSelected, and the panels
        // start with their layout visibility.
        arrayOf("语法", "发音", "润色").forEach { s ->
            vb.tab.addTab(vb.tab.newTab().apply { text = s }, vb.tab.tabCount == 0)
        }
        vb.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    onTabSelected(tab.position)
                }?:Unit
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

}

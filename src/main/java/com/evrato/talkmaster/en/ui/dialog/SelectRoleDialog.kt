/*
 * Shows a dialog that groups roles by TalkerCategory into tabs, paired with a ViewPager whose
 * pages come from RolePagerAdapter. The tabs are rebuilt from the enum values, and two listeners
 * keep tab and page in step in both directions. When TalkVm's selectedTalkLive emits, the tab for
 * the category matching the talk's appearance is selected. Through the tab listener, that also
 * moves the pager.
 */
package com.evrato.talkmaster.en.ui.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.DialogSelectRoleBinding
import com.evrato.talkmaster.en.vms.TalkVm
import com.evrato.talkmaster.en.vms.TalkerCategory
import unnamed.RolePagerAdapter
import unnamed.ShapeStyle

class SelectRoleDialog : BaseDialog<DialogSelectRoleBinding>(ShapeStyle().apply {
    strokeColor = Color.WHITE
    backgroundColor = WRAP_CONTENT
    textColor = 0x50
    enabled = true
    visible = false
    radius = 0.7f
    borderColor = R.style.AppDialogTheme
}) {
    private val viewModel: TalkVm by activityViewModels()
    override fun initView(view: View) {
        vb.ivClose.setOnClickListener {
            this@SelectRoleDialog.dismiss()
        }

        vb.tabSelectRole.removeAllTabs()
        TalkerCategory.values().forEach {
            vb.tabSelectRole.addTab(vb.tabSelectRole.newTab().apply {
                // The second addTab argument is true only while no tab exists yet, so only the
                // first category's tab starts out selected.
                text=it.displayName
            },vb.tabSelectRole.tabCount==0)
        }

        // Setting the limit to the number of categories keeps every page attached once created, so
        // switching tabs does not rebuild a page.
        vb.vpSelectRole.offscreenPageLimit=TalkerCategory.values().size
        // childFragmentManager ties the page fragments to this dialog rather than to the activity.
        vb.vpSelectRole.adapter=RolePagerAdapter(childFragmentManager)
        vb.vpSelectRole.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already current fires the empty onTabReselected, so the
                // tab-to-page and page-to-tab updates stop here instead of looping.
                vb.tabSelectRole.selectTab(vb.tabSelectRole.getTabAt(position),true)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        vb.tabSelectRole.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                vb.vpSelectRole.currentItem=tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        viewModel.selectedTalkLive.observe(viewLifecycleOwner) {
            // Finds the first category whose isCategory accepts the talk's appearance. If none
            // does, first is null, indexOf returns -1 and the current tab stays as it is.
            val first = TalkerCategory.values().firstOrNull {item->
                item.isCategory(it.appearance)
            }
            val indexOfFirst = TalkerCategory.values().indexOf(first)
            if (indexOfFirst!=-1) {
                vb.tabSelectRole.selectTab(vb.tabSelectRole.getTabAt(indexOfFirst),true)
            }
        }
        viewModel.loadAll(false)
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
}

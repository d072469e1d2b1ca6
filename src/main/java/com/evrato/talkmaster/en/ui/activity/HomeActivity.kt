/*
 * Builds the home screen's tab bar from HomeTab entries and switches between one fragment per tab
 * in a single container. initView clears any restored fragment, keeps the ZONE tab only when
 * remote config allows it, then creates a fragment and a custom tab view for each remaining entry,
 * so a list index always equals a tab position. selectTab is the only place fragments are shown or
 * hidden, and it tracks the current one. onResume shows or closes the teen-mode dialog.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityHomeBinding
import com.evrato.talkmaster.en.databinding.ItemHomeTabBinding
import com.evrato.talkmaster.en.model.HomeTab
import com.evrato.talkmaster.en.moudle.AppConfig
import com.evrato.talkmaster.en.utils.TeenUtils
import unnamed.WindowStyle

class HomeActivity : VBActivity<ActivityHomeBinding>() {

    companion object {
        const val FIRST_TAB_INDEX=0
    }


    /**
     * Filled once in initView in tab order, so selectTab can index it by tab position.
     */
    private val fragments =mutableListOf<Fragment>()
    private var currentFragment:Fragment?=null
    /**
     * Only meaningful once currentFragment is set. Together they let selectTab skip re-selecting
     * the tab already on screen.
     */
    private var currentTabIndex= 0
    override fun getBarConfig(): WindowStyle =
        WindowStyle.TRANS_LIGHT_NO_PADDING


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the app at night in teen mode shows the
        // dialog again, and resuming outside those conditions closes a dialog that is still open.
        if (TeenUtils.isTeenModel() && TeenUtils.isNightTime()) {
            TeenUtils.showTeenModelDialog(this)
        } else {
            if (TeenUtils.teenModelDialog.isShow) {
                TeenUtils.teenModelDialog.dismiss()
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Drop a fragment restored by the system so the tabs below start clean
        supportFragmentManager.findFragmentById(vb.frameLayout.id)?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
        }
        val tabList=HomeTab::values.invoke().toMutableList() as ArrayList<HomeTab>
        val config= AppConfig.commonConfig
        // ZONE stays only when showRead is exactly true. A null config, a missing key or any other
        // value removes it.
        if ((config!=null && config.containsKey("showRead") && config["showRead"] == true).not()){
            tabList.remove(HomeTab.ZONE)
        }
        tabList.forEach{ tabEnum->
            val fragment=tabEnum.createFragment()
            fragments.add(fragment)
            val tab=vb.tabLayout.newTab()
            val tabBinding=ItemHomeTabBinding.inflate(layoutInflater,vb.tabLayout,false)
            tabBinding.tvTab.text= tabEnum.title
            tabBinding.imgTab.setImageResource(tabEnum.icon)
            tab.customView=tabBinding.root
            vb.tabLayout.addTab(tab)

        }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectTab(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The listener was added after addTab had already selected the first tab, so this call may
        // not reach onTabSelected. The direct selectTab call below shows the first fragment either
        // way, and the early return for the current index turns a repeated call into a no-op.
        vb.tabLayout.selectTab(vb.tabLayout.getTabAt(FIRST_TAB_INDEX), true)
        selectTab(0)
    }

    fun selectTab(index:Int) {
        // Ignores switches while the activity is not resumed. The exception is the first selection
        // during initView, when no fragment is shown yet.
        if (lifecycle.currentState != Lifecycle.State.RESUMED && currentFragment != null) return
        if (currentFragment!=null && currentTabIndex == index) return
        val fragment= fragments.getOrNull(index)?:return
        if(fragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                show(fragment)
                commit()
            }
        }else{
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frame,fragment)
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                show(fragment)
                commit()
            }
        }

        // The previous fragment is capped at STARTED and hidden, so only the visible tab reaches
        // onResume.
        currentFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                setMaxLifecycle(it, Lifecycle.State.STARTED)
                hide(it)
                commit()
            }

        }
        currentFragment=fragment
        currentTabIndex=index
    }

}

/*
 * Defines the five home tabs in declaration order, each with a title, a selector icon and its own
 * fragment factory.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.ui.fragment.home.FindFragment
import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment
import com.evrato.talkmaster.en.ui.fragment.home.MineFragment
import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment
import com.evrato.talkmaster.en.ui.fragment.home.ZoneFragment

/**
 * icon is a drawable resource id, and each tab uses a selector drawable.
 */
enum class HomeTab(val title: String, @DrawableRes val icon: Int) {
    HOME("首页", R.drawable.selector_tab_home) {
        override fun createFragment() = HomeFragment()
    },
    ZONE("琅文", R.drawable.selector_tab_zone) {
        override fun createFragment() = ZoneFragment()
    },
    TRANSLATE("翻译", R.drawable.selector_tab_trans) {
        override fun createFragment() = TranslateFragment()
    },
    FIND("发现", R.drawable.selector_tab_find) {
        override fun createFragment() = FindFragment()
    },
    MINE("我的", R.drawable.selector_tab_mine) {
        override fun createFragment() = MineFragment()
    };

    /**
     * Every constant overrides this to build a new fragment on each call, so repeated calls never
     * share an instance.
     */
    abstract fun createFragment(): Fragment
}

/*
 * Reports fragment show and hide to Umeng page tracking, keyed by the fragment's canonical class
 * name, sends share events, and caches the UMENG_KEY meta-data value.
 */
package com.evrato.talkmaster.en.module

import android.content.Context
import com.brivaza.base.ui.base.BaseFragment
import com.umeng.analytics.MobclickAgent
import unnamed.AppInfoUtils
import unnamed.FragmentLifecycleListener
import unnamed.Logger4

object Umeng : FragmentLifecycleListener {
    val logger = lazy { Logger4.create("Umeng", false) }
    private var umengKey: String? = null

    override fun onFragmentShown(fragment: BaseFragment) {
        MobclickAgent.onPageStart(fragment::class.java.canonicalName)
    }

    override fun onFragmentHidden(fragment: BaseFragment) {
        MobclickAgent.onPageEnd(fragment::class.java.canonicalName)
    }

    fun reportShare(from: String?, type: String, opr: String?) {
        UmengEvent.SHARE.postMap(mapOf("from" to from, "type" to type, "opr" to opr))
    }

    fun getUmengKey(context: Context): String {
        // A null lookup is not cached, so it repeats on the next call, and the caller then gets an
        // empty string.
        if (umengKey == null) {
            umengKey = AppInfoUtils.getMetaData(context, "UMENG_KEY")
        }
        return umengKey.orEmpty()
    }

    override fun onFragmentCreated(fragment: BaseFragment) {
    }
}

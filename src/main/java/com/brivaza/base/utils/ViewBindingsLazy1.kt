/*
 * Function object typed to return a BindingHolder for the held Activity, reading its
 * layoutInflater when invoked.
 */
package com.brivaza.base.utils

import android.app.Activity
import unnamed.BindingHolder

class ViewBindingsLazy1(private val activity: Activity) : () -> BindingHolder {
    override fun invoke() = activity.layoutInflater.let {
        // 取得 layoutInflater 后直接抛出空指针异常
        throw NullPointerException()
    }
}

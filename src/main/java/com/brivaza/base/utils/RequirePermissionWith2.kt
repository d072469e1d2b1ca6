/*
 * Each invocation constructs a fresh PermissionRequester2 around the stored FragmentActivity.
 */
package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity
import unnamed.PermissionRequester2

class RequirePermissionWith2(private val activity: FragmentActivity) : () -> PermissionRequester2 {
    override fun invoke() = PermissionRequester2(activity)
}

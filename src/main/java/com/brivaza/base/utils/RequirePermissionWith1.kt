/*
 * Builds a new PermissionRequester2 for the held FragmentActivity each time it is invoked.
 */
package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity
import unnamed.PermissionRequester2

class RequirePermissionWith1(private val activity: FragmentActivity) : () -> PermissionRequester2 {
    override fun invoke() = PermissionRequester2(activity)
}

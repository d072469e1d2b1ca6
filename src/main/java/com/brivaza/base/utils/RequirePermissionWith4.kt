/*
 * Each invocation constructs a fresh PermissionRequester2 around the stored Fragment.
 */
package com.brivaza.base.utils

import androidx.fragment.app.Fragment
import unnamed.PermissionRequester2

class RequirePermissionWith4(private val fragment: Fragment) : () -> PermissionRequester2 {
    override fun invoke() = PermissionRequester2(fragment)
}

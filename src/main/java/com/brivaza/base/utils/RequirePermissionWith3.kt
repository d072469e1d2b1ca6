/*
 * Builds a new PermissionRequester2 for the held Fragment each time it is invoked.
 */
package com.brivaza.base.utils

import androidx.fragment.app.Fragment
import unnamed.PermissionRequester2

class RequirePermissionWith3(private val fragment: Fragment) : () -> PermissionRequester2 {
    override fun invoke() = PermissionRequester2(fragment)
}

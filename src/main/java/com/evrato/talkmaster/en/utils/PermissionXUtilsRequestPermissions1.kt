/*
 * Function object taking no arguments, whose invoke does nothing.
 */
package com.evrato.talkmaster.en.utils

object PermissionXUtilsRequestPermissions1 : () -> Unit {
    override fun invoke() {
    }
}

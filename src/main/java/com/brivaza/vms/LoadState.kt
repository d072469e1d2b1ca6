/*
 * Lists load outcomes; only LOADING returns true from loading().
 */
package com.brivaza.vms

enum class LoadState(private val loading: Boolean = false) {
    FAIL, IDLE, SUCCESS, LOADING(true);

    fun loading() = loading
}

/*
 * Cancel handler for the teen password dialog that forwards to the optional callback and does
 * nothing when the callback is null.
 */
package com.evrato.talkmaster.en.utils

class TeenUtilsUpdateTeenModel2(private val cancelCallBack: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        cancelCallBack?.invoke()
    }
}

/*
 * Wraps a callback as a function object; invoking it runs the callback.
 */
package com.evrato.talkmaster.en.moudle.ali

class LoginAgreeAction(private val cb: () -> Unit) : () -> Unit {

    override fun invoke() {
        cb()
    }
}

/*
 * Wraps a Boolean callback so that invoking this supplier, or calling reportResult directly,
 * always passes false to it.
 */
package com.brivaza.base.utils

import unnamed.Supplier
import unnamed.UnaryFunction

internal class DenyResultAction(private val result: UnaryFunction<Boolean, Unit>) : Supplier<Unit> {
    override fun invoke() {
        reportResult()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun reportResult() {
        result(false)
    }
}

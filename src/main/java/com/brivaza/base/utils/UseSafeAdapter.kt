/*
 * Adapts a Closeable receiver lambda to a plain one-argument function; invoking it does not close
 * the argument.
 */
package com.brivaza.base.utils

import java.io.Closeable

private class UseSafeAdapter<T : Closeable, O>(private val use: T.() -> O) :
    (T) -> O {
    override operator fun invoke(it: T) = use(it)
}

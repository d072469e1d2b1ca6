/*
 * Zero-argument function that runs the adapter's onRetry callback if set, else does nothing.
 */
package com.evrato.talkmaster.en.ui.adapters

import kotlin.jvm.internal.Lambda

class TransAnswerAction2(val outer: TransAdapter) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        retry()
    }

    fun retry() {
        (outer.onRetry ?: return)()
    }
}

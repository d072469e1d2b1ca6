package com.evrato.talkmaster.en.ui.activity

import unnamed.Supplier

/**
 * No-op cancel callback, so cancelling the input dialog runs nothing extra.
 */
object EmptyCancelSupplier : Supplier<Unit> {
    override fun invoke() {}
}

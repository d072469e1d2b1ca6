/*
 * A callback that takes no arguments and does nothing; InputDialogSupplier uses it as onCancel.
 */
package com.evrato.talkmaster.en.ui.activity


object EmptyCancelSupplier : () -> Unit {
    override fun invoke() {}
}

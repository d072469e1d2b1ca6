/*
 * Wraps a callback so that invoking this object simply runs it.
 */
package com.evrato.talkmaster.en.ui.dialog

class ReadDialogRecordPermission(private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        call()
    }
}

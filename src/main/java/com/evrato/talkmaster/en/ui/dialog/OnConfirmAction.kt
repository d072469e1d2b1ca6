/*
 * Function object that runs the wrapped onConfirm each time it is invoked.
 */
package com.evrato.talkmaster.en.ui.dialog

class OnConfirmAction(val onConfirm: ()->Unit):() -> Unit {
    override fun invoke() {
        onConfirm.invoke()
    }
}

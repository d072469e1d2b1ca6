/*
 * Marks the agreement as accepted, then fires the pay button's click handler.
 */
package com.evrato.talkmaster.en.ui.dialog

class AgreeAndPayAction(private val dialog: WelfareDialog) : () -> Unit {
    override fun invoke() {
        dialog.vb.imgUserRead.isSelected = true
        dialog.vb.imgPay.performClick()
    }
}

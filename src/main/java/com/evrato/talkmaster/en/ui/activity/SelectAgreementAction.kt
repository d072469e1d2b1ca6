/*
 * Marks the user agreement as selected, then runs the pay button's click handler programmatically.
 */
package com.evrato.talkmaster.en.ui.activity

internal class SelectAgreementAction(private val activity: VipActivity) : Function0<Unit> {
    override fun invoke() {
        activity.vb.imgUserRead.isSelected = true
        activity.vb.tvPay.performClick()
    }
}

/*
 * Stores the message under KEY_REPORT so ReportActivity opens prefilled and locked.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent

class ReportIntentExtra(private val msg: String) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("KEY_REPORT", msg)
    }

}

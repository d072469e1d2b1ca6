/*
 * Adds a boolean FROM_TEST extra, set to true, to the Intent it is given.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent

object FromTestExtra : Function1<Intent, Unit> {
    override fun invoke(openActivity: Intent) {
        openActivity.putExtra("FROM_TEST", true)
    }
}

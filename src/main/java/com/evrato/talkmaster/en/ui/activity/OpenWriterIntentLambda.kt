/*
 * Copies the given string into an intent's KEY_DATA extra when invoked.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent

class OpenWriterIntentLambda(
    private val data: String
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("KEY_DATA", data)
    }
}

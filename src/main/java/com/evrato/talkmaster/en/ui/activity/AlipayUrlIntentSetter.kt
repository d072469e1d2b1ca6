/*
 * Wraps a payment URL as an intent setter that stores it under the "KEY_URL" extra, which
 * AlipayWebActivity reads back.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent

internal class AlipayUrlIntentSetter(private val url: String) : (Intent) -> Unit {
  override fun invoke(intent: Intent) {
    intent.putExtra("KEY_URL", url)
  }
}

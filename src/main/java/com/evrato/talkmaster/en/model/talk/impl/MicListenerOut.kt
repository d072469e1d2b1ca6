/*
 * Writes each non-null message to Android's error log under the receiver's tag, only while the
 * receiver is enabled.
 */
package com.evrato.talkmaster.en.model.talk.impl

import android.util.Log
import unnamed.Logger4

class MicListenerOut(private val receiver: Logger4) : (String?)->Unit {
	override fun invoke(msg: String?) {
		if(receiver.enabled && msg != null) {
			Log.e(receiver.tag, msg)
		}
	}
}

/*
 * Collects speech events from a TalkLogic run into a shared StringBuilder and shows that text in
 * the test screen's tvResult view. Start, text and end events append to the builder. appendText
 * and onEnd post a TestTextUpdater to tvResult, so the update runs on the view's UI thread. An
 * error replaces the whole buffer with the error text, and maskContent overwrites a matching
 * fragment in place.
 */
package com.evrato.talkmaster.en.ui.activity

import android.util.Log
import unnamed.BaseTaskHolder
import unnamed.SpeechListener
import unnamed.TestTextUpdater

class TalkLogicCallback(
    private val builder: StringBuilder,
    private val activity: TestActivity
) : SpeechListener {
    override val isSupported: Boolean get() = true

    override fun isEnabled(): Boolean {
        return true
    }

    override val isListening: Boolean
        get() = true

    override fun onStart(time: Long) {
        builder.append("startEvent\n")
    }

    override fun appendText(content: String): Boolean {
        builder.append(content)
        activity.binding.tvResult.post(
            TestTextUpdater(
                activity, builder,
                1
            )
        )
        return true
    }

    override fun onError(content: String, reason: String) {
        // onError discards all text gathered so far and posts no update, so tvResult does not
        // change during this call.
        builder.clear()
        builder.append("onError=$content, reason=$reason")
    }

    override fun onEnd(time: Long) {
        builder.append("endEvent\n")
        activity.binding.tvResult.post(
            TestTextUpdater(
                activity, builder,
                0
            )
        )
    }

    override fun maskContent(message: String) {
        Log.e("TestLogic", "undo-> $message")
        // Only the first occurrence is masked, and an absent message (index -1) leaves the buffer
        // unchanged. For example, masking "ab" in "xaby" replaces the range from index 1 up to,
        // but not including, index 3.
        val index = builder.indexOf(message)
        Log.e("TestLogic", "undo->  index=$index")
        if (index != -1) {
            val replacement = BaseTaskHolder.mask(message, ' ')
            Log.e("TestLogic", "undo->  toReplace=$replacement")
            Log.e("TestLogic", "undo->  sb=${builder.toString()}")
            val end = index + message.length
            val afterReplace = builder.replace(index, end, replacement)
            Log.e("TestLogic", "undo->  afterReplace=${afterReplace.toString()}")
        }
    }
}

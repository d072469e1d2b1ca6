/*
 * Fills an Intent with the share content as JSON under KEY_CONTENT and the source under KEY_FROM,
 * the extras ShareActivity reads.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent
import com.evrato.talkmaster.en.model.ShareContent
import unnamed.Md5Utils

internal class ShareActivityOpenLambda(private val content: ShareContent, private val from: String) :
    (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("KEY_CONTENT", Md5Utils.toJson(content))
        it.putExtra("KEY_FROM", from)
    }

}

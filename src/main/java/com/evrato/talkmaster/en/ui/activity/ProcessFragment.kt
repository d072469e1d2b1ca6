/*
 * A row built in code, with a progress spinner followed by a text line that setProcessText
 * replaces; when no context is given it uses the application context.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import unnamed.AppContextHolder

/**
 * The body of TalkerSettingActivity's permission-check dialog: a spinner and a status line.
 */
class ProcessFragment(context: Context = AppContextHolder.context) : LinearLayout(context) {
    private val textView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // 16 dp converted to pixels, e.g. 32 px at density 2.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(ProgressBar(context))
        addView(textView)
    }

    fun setProcessText(text: CharSequence) {
        textView.text = text
    }
}

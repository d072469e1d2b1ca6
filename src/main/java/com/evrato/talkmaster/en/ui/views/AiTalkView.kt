/*
 * Empty frame layout; it adds nothing to FrameLayout.
 */
package com.evrato.talkmaster.en.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AiTalkView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
}

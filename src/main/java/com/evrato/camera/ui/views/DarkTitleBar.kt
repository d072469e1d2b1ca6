/*
 * Shows a dark title bar by inflating its layout into this view at construction. The return button
 * gets a FinishClickListener built with 0. Setters change the title text and the bar background.
 */
package com.evrato.camera.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrato.talkmaster.en.databinding.LayoutTitleDarkBinding
import unnamed.FinishClickListener

class DarkTitleBar(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Declared lazy, but the init block reads it, so inflation happens during construction.
     */
    private val layoutTitleBindingLazy = lazy {
        LayoutTitleDarkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val layoutTitleBinding: LayoutTitleDarkBinding by layoutTitleBindingLazy

    init {
        layoutTitleBinding.returnButton.setOnClickListener(FinishClickListener(context, 0))
    }

    fun setTitle(title: String) {
        layoutTitleBinding.title.text = title
    }

    fun setBgColor(resId: Int) {
        // The value goes straight to setBackgroundColor.
        layoutTitleBinding.titleBar.setBackgroundColor(resId)
    }
}

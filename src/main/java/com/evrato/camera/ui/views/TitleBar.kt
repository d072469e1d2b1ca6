/*
 * Shows a title bar by inflating its layout into this view at construction. The return button gets
 * a FinishClickListener built with 1, where DarkTitleBar passes 0.
 */
package com.evrato.camera.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrato.talkmaster.en.databinding.LayoutTitleBinding
import unnamed.FinishClickListener

class TitleBar(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val layoutTitleBindingLazy = lazy {
        LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val layoutTitleBinding: LayoutTitleBinding by layoutTitleBindingLazy

    /**
     * Reading the binding here forces the lazy inflation during construction.
     */
    init {
        layoutTitleBinding.returnButton.setOnClickListener(FinishClickListener(context, 1))
    }

    fun setTitle(title: String) {
        layoutTitleBinding.title.text = title
    }
}

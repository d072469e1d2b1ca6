package com.evrato.talkmaster.en.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.evrato.talkmaster.en.manager.SpeedType

/**
 * Slider over a fixed list of speeds (layouts activity_talker_setting, dialog_voice_speed): one
 * step per entry; onSlideListener gets the index and entry the user stops on.
 */
class RangeSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    var speeds: List<SpeedType> = emptyList()
        set(value) {
            field = value
            max = (value.size - 1).coerceAtLeast(0)
        }

    var currentIndex: Int
        get() = progress
        set(value) {
            progress = value
        }

    var onSlideListener: ((Int, SpeedType) -> Unit)? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) speeds.getOrNull(progress)?.let { onSlideListener?.invoke(progress, it) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}

package com.evrato.talkmaster.en.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brivaza.base.utils.dpToPx

class RecordView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet) : super(context, set)

    var barWidth = 1
    var barHeight = 10
    var barGap = 3
    val barCount: Int = 16

    /**
     * Property initializers and init blocks run in declaration order, so this sees the dp defaults
     * above. Moved above them, the converted values would be overwritten by the raw dp numbers.
     */
    init {
        convertDimensionsToPx()
    }

    val paint = Paint()
    private var index = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = paddingLeft.toFloat()
        repeat(barCount) {
            // Bars before index use the first colour, the rest the second. Index 0 leaves every
            // bar in the second colour.
            if (it < index) {
                paint.color = Color.parseColor("#2193B0")
            } else {
                paint.color = Color.parseColor("#DBF2F8")
            }
            canvas.drawRect(x, paddingTop.toFloat(), x + barWidth, paddingTop + barHeight.toFloat(), paint)
            x += (barWidth + barGap).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val w = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec).also {
                // Recomputes the gap to spread the bars across the exact width, with integer
                // division and horizontal padding subtracted. For example, 100 px wide with no
                // padding and 3 px bars gives (100 - 48) / 15 = 3 px gaps.
                barGap = (it - paddingLeft - paddingRight - barWidth * barCount) / (barCount - 1)
            }
            else -> {
                (paddingLeft + (barWidth * barCount + ((barCount - 1) * barGap)) + paddingRight)
            }
        }
        val h = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec).also {
                // The bar height fills the exact height minus vertical padding.
                barHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
            }
            else -> {
                (paddingTop + barHeight + paddingBottom)
            }
        }
        setMeasuredDimension(w, h)
    }

    fun setIndex(position: Int) {
        var p = position
        if (p < 0) p = 0
        // Clamps to 0..barCount, so 20 becomes 16 and all 16 bars can be highlighted.
        index = p.takeIf { it <= barCount } ?: barCount
        postInvalidate()
    }

    /**
     * Converts in place, so a second call would scale the values again.
     */
    fun convertDimensionsToPx() {
        barWidth = barWidth.dpToPx()
        barHeight = barHeight.dpToPx()
        barGap = barGap.dpToPx()

    }

    fun setIndex(d: Double) {
        // Maps a fraction onto bars, truncating. For example, 0.5 gives 8, and 1.0 gives 16, which
        // highlights every bar.
        setIndex((barCount * d).toInt())
    }

}

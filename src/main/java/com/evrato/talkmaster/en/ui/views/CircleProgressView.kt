/*
 * Draws a grey full ring and then a green arc that starts at the top and runs clockwise in
 * proportion to progress; setting progress clamps the value and redraws.
 */
package com.evrato.talkmaster.en.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring showing a score of 0..100 (layout dialog_read: accuracy, integrity, fluency).
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var progress: Int = 0
        set(value) {
            // Values outside the range are clamped, e.g. 130 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke width keeps the stroke's outer edge inside the view bounds.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.GREEN
        // -90° is twelve o'clock, and each point is 3.6°, so 75 sweeps 270°.
        canvas.drawArc(rect, -90f, progress * 3.6f, false, paint)
    }
}

package com.evrato.talkmaster.en.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Ripple rings behind the partner's avatar (layout_talk_view_animation). While running, rings
 * grow from the centre outwards and fade, redrawn every frame.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var running = false
    private var startTime = 0L

    fun setRunning(running: Boolean) {
        if (running && !this.running) {
            startTime = System.currentTimeMillis()
        }
        this.running = running
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val maxRadius = minOf(width, height) / 2f
        val elapsed = System.currentTimeMillis() - startTime
        // Three rings, a third of a 1500 ms period apart.
        for (i in 0 until 3) {
            val fraction = ((elapsed + i * 500L) % 1500L) / 1500f
            paint.alpha = ((1 - fraction) * 160).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * fraction, paint)
        }
        postInvalidateOnAnimation()
    }
}

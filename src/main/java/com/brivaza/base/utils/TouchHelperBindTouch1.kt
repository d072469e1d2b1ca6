/*
 * Adapts a touch-state callback to a listener of touching and point, discarding the point.
 */
package com.brivaza.base.utils

import android.graphics.PointF

class TouchHelperBindTouch1(private val cb: (Boolean) -> Unit) : (Boolean, PointF) -> Unit {
    override fun invoke(touching: Boolean, point: PointF) = cb.invoke(touching)
}

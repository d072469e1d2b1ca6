/*
 * Sets a DialogConfig's defaults in place: a 0.65 width ratio, centre gravity and wrap-content
 * height.
 */
package com.brivaza.base.ui.base

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import unnamed.DialogConfig

private object DefaultOptionInit : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) = config.run {
        widthRatio = .65F
        gravity = DialogConfig.centerGravity
        height = WRAP_CONTENT
    }
}

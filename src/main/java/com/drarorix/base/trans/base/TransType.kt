/*
 * Names each translation kind with a numeric value and a display label, which toString returns.
 */
package com.drarorix.base.trans.base

import androidx.annotation.Keep

@Keep
enum class TransType(val value: Int, val display: String) {
    TEXT(1, "文本翻译"),
    IMAGE(2, "图片翻译"),
    Voice(3, "语音翻译"),
;

    override fun toString(): String {
        return display
    }
}

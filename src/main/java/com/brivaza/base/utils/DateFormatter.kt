/*
 * Shared SimpleDateFormat instances, each built lazily on first use; single-letter fields are not
 * zero-padded, so month 3 prints as 3 rather than 03.
 */
package com.brivaza.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

val YMD_FORMATTER by lazy {
    SimpleDateFormat(
        "y-M-d",
        Locale.getDefault()
    )
}
val YMDH_FORMATTER by lazy {
    SimpleDateFormat(
        "y-M-d-H",
        Locale.getDefault()
    )
}
val YMDHM_FORMATTER by lazy {
    SimpleDateFormat(
        "y-M-d H:m",
        Locale.getDefault()
    )
}

/**
 * Takes epoch milliseconds; SimpleDateFormat.format accepts the Long as a Number.
 */
fun formatYmdhm(time: Long): String = YMDHM_FORMATTER.format(time)

/**
 * Uses SimpleDateFormat's default pattern and locale.
 */
val TIME_FORMATTER by lazy { SimpleDateFormat() }

private val YMDHMS_FORMATTER = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

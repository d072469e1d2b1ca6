/*
 * Three speed presets with labels; the default rate matches asrSpeed's default.
 */
package com.evrato.talkmaster.en.manager

enum class SpeedType(val title: String, val value: Float) {
    SPEED_SLOW("慢", 0.7F),
    SPEED_DEFAULT("正常", 0.85F),
    SPEED_QUICK("快", 1F);
}

/*
 * Pairs permission strings with a label and a description for the permission dialog. Each label
 * starts with a newline, so every entry appears on its own line.
 */
package com.evrato.talkmaster.en.utils

import android.Manifest

enum class PermissionIntro(val value: String, val group: String, val label: String, val desc: String) {
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "android.permission-group.PHONE", "\n设备信息权限", "读取设备识别码，确保用户唯一性"),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "android.permission-group.MICROPHONE", "\n录音权限", "识别用户语音输入"),
    ;

    companion object {


    }
}

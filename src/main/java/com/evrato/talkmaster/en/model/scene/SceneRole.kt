/*
 * Describes a speaker in a scene, with a type code that tells the user from the robot, and preset
 * defaults for each.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

@Keep
data class SceneRole(
    val id: Int,
    val avatar: String,
    val name: String? = null,
    val type: Int,
    var timbre: String? = "",
    val speed: Float = 1F,
) {
    /**
     * Only type 0 counts as the user; any other code, including 1, is treated as non-user.
     */
    val isFromUser: Boolean
        get() = type == TYPE_USER

    companion object {
        private val TYPE_ROBOT = 1

        @JvmField
        val TYPE_USER = 0

        @JvmField
        val robot = SceneRole(
            0, "", "", TYPE_ROBOT, "BV040_streaming", 1F
        )

        @JvmField
        val user = SceneRole(
            1, "", "", TYPE_USER, "BV143_streaming", 1F
        )
    }
}

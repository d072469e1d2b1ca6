/*
 * Groups a scene's roles and messages; SceneMsg.toPlus finds each message's role in this roles
 * list.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

@Keep
data class SceneSession(
    val id: Long,
    val name: String,
    val categoryId: Long,
    val subtitle: String,
    val cover: String,
    val roles: List<SceneRole>,
    val msgs: List<SceneMsg>,
)

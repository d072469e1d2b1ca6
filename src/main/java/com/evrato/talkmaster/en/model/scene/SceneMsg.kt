/*
 * Holds one dialogue message of a scene session as a role id plus text fragments, and turns it
 * into a display-ready SceneMsgPlus by looking up its role in the owning SceneSession.
 */
package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

@Keep
class SceneMsg(
    val sessionId: Long,
    val index: Int,
    val roleId: Int,
    val fragments: List<FragmentMsg>,
) {
    fun toPlus(sceneSession: SceneSession): SceneMsgPlus? {
        // Returns null when the session has no role with this roleId, so callers get no expanded
        // message for an unmatched role.
        val role = sceneSession.roles.find { it.id == roleId } ?: return null
        return SceneMsgPlus(
            sessionId = sessionId,
            index = index,
            roleId = roleId,
            role = role,
            fragments = fragments.map {
                it.toPlus(
                    sceneSession.id,
                    role.timbre ?: "",
                    index
                )
            }.toList(),
            msg = StringBuilder().apply {
                fragments.forEach {
                    append(it.content)
                }
            }.toString(),
            transInfo = StringBuilder().apply {
                fragments.forEach {
                    append(it.transInfo)
                }
            }.toString()
        )
    }
}

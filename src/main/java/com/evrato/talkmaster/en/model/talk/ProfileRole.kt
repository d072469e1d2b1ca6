/*
 * Turns a list of profiles and a list of role definitions into one TalkerPlaylist per profile, in
 * profile order. Each role reference in a profile is resolved by id against roleList and filled
 * with defaults. The AI model is read from App.settings at conversion time.
 */
package com.evrato.talkmaster.en.model.talk

import androidx.annotation.Keep
import com.evrato.talkmaster.en.App
import unnamed.TalkerPlaylist

@Keep
data class ProfileRole(val profileList: List<TalkerAppearance>, val roleList: List<TalkerRoleResp>) {

    fun toTalkerData(): List<TalkerPlaylist> {
        return profileList.map { profile  ->
            val talkRoles = profile.roleList.mapNotNull { roleRef ->
                val roleData = roleList.find { it.id == roleRef.roleId } ?: return@mapNotNull null
                val priority = roleRef.priority
                // A null value counts as supported. Only an explicit false disables meta.
                val supportMeta = roleData.supportMeta != false
                TalkerRole(
                    id = roleData.id,
                    title  = roleData.title,
                    opening = roleData.opening ?: "Hello, my friend!",
                    formatter = roleData.formatter,
                    model = App.settings.aiModel,
                    maxSendToken = roleData.maxSendToken ?: 3000,
                    maxSessionCount = roleData.maxSessionCount,
                    maxRespToken = roleData.maxRespToken ?: 500,
                    suffix = roleData.suffix ?: "",
                    prefix = roleData.prefix
                        ?: if (supportMeta) "Please consider the context and only communicate with me in English. This time's content:\n" else "",
                    priority  = priority,
                    supportMeta = supportMeta,
                )
            }.toMutableList()
            if (talkRoles.size > 1) {
                // Roles with larger token budgets come first. For example, a role that falls back
                // to the 3000 default sorts ahead of one set to 1000.
                talkRoles.sortByDescending { it.maxSendToken }
            }
            TalkerPlaylist(profile, talkRoles)
        }
    }

}

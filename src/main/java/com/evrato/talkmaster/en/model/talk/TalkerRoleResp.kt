/*
 * Carries a role's fields as received, most of them nullable; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.evrato.talkmaster.en.model.talk

import androidx.annotation.Keep

@Keep
class TalkerRoleResp(
    val id: Long,
    val title: String,
    val formatter: String,
    val model: String?,
    val opening: String?,
    val maxSendToken: Int?,
    val maxSessionCount: Int,
    val maxRespToken: Int?,
    var prefix: String?,
    val suffix: String?,
    val supportMeta: Boolean?,
)

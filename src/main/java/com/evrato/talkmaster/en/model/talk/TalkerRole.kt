package com.evrato.talkmaster.en.model.talk

import com.google.gson.annotations.SerializedName
import unnamed.ChatModel
import unnamed.ModelProvider

class TalkerRole(
    val id: Long,
    val title: String,
    private val opening: String,
    @field:SerializedName("formatter")
    private val formatter: String,
    private val model: ChatModel,
    private val maxRespToken: Int,
    val maxSessionCount: Int,
    val maxSendToken: Int,
    var prefix: String,
    var suffix: String,
    var priority: Int,
    var supportMeta: Boolean,
) {
    /** The opening line shown before the first reply (Talker). */
    val greeting: String get() = opening

    /** Whether the role gives reply tips (Talker.finishListening): roles with request meta do. */
    val supportTips: Boolean get() = supportMeta

    /**
     * Replaces every occurrence of each case-sensitive placeholder. For example, "__NAME__ is
     * __AGE__" with name Ann and age 30 gives "Ann is 30".
     */
    fun fillTemplate(appearance: Person): String {
        return formatter
            .replace("__NAME__", appearance.name)
            .replace("__AGE__", appearance.age.toString(), false)
            .replace("__GENDER__", appearance.genderStr)
    }

    fun describeIntro(appearance: Person): String {
        return "I'm a __AGE__-year-old American __GENDER__ named __NAME__.\n"
            .replace("__NAME__", appearance.name)
            .replace("__AGE__", appearance.age.toString(), false)
            .replace("__GENDER__", appearance.genderStr)
    }

    companion object {
        fun create(
            id: Long,
            title: String,
            formatter: String,
            model: String?,
            opening: String?,
            prefix: String?,
            maxSessionCount: Int = 6,
            supportMeta: Boolean
        ): TalkerRole {
            // Limits are fixed at 3000 response tokens and 500 send tokens with priority 0, and
            // maxSessionCount defaults to 6. A null opening, model or prefix takes the default.
            return TalkerRole(
                id = id,
                title = title,
                opening = opening ?: "Hello, my friend!",
                formatter = formatter,
                model = model?.let { ChatModel(it, ModelProvider) } ?: ChatModel.GLM4_AIRX,
                maxRespToken = 3000,
                maxSessionCount = maxSessionCount,
                maxSendToken = 500,
                prefix = prefix ?: "",
                suffix = "",
                priority = 0,
                supportMeta = supportMeta
            )
        }
    }
}

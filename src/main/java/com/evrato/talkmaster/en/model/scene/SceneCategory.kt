package com.evrato.talkmaster.en.model.scene

import androidx.annotation.Keep

/**************************************************数据定义********************************************/
@Keep
data class SceneCategory(
    val id: Long,
    val priority: Int,
    val name: String,
)

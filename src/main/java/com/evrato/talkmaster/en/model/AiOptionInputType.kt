/*
 * Lists the input kinds for AI options, each paired with a Chinese display name.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

@Keep
enum class AiOptionInputType(val displayName: String) {
    //输入类型
    TEXT("单行输入"),
    TEXT_AREA("多行输入"),
    SELECTION("下拉选项"),
    SINGLE_OPTION("单选项"),
    MULTI_OPTION("多选项"),
}

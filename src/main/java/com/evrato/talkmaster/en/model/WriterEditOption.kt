/*
 * Describes one editable field of a writing template: its input type, title, optional example and
 * choices, a format holding the ### placeholder, and length bounds. result puts the user's text in
 * place of every ###. editCheck validates the setup and returns either a Rest failure with a
 * message or a success.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep

import com.brivaza.base.bean.Rest

@Keep
class WriterEditOption(
    var inputType: AiOptionInputType,
    var title: String,
    var example: String?,
    var extras: List<String>?,
    var format: String, //必须包含 ###
    var maxLen: Int = 300,
    var minLen: Int = 0,
    var formatIndex: Int = 0,
) {
    /**
     * 获取编辑结果
     */
    fun result(value: String) = format.replace("###", value)

    /**
     * 编辑信息检查
     */
    fun editCheck(): Rest<String> {
        // The checks run in order, so a blank title is reported first; a blank title together with
        // a bad format gives only the title error.
        return when {
            //标题是否为空
            title.isBlank() -> {
                Rest.failWithCode(errMsg = "标题不能为空")
            }
            //是否是有效的格式
            format.isBlank().not() && format.contains("###") -> {
                //是选择的情况，是否有选项
                if (inputType == AiOptionInputType.SELECTION
                    || inputType == AiOptionInputType.MULTI_OPTION
                    || inputType == AiOptionInputType.SINGLE_OPTION
                ) {
                    // Choice input types need at least one entry in extras, and a null list counts
                    // as empty.
                    if (extras.isNullOrEmpty()) {
                        return Rest.failWithCode(errMsg = "输入类型为 ${inputType.displayName} 时候，额外数据不能为空")
                    }
                    Rest.success2("成功")
                } else {
                    Rest.success2("成功")
                }
            }
            else -> {
                // Reached when the format is blank or does not contain ###.
                Rest.failWithCode(errMsg = "模板必须包含###")
            }
        }
    }
}

/*
 * A writing template with a title, intro, extra info, a format containing the ### placeholder, and
 * a list of edit options. editCheck validates the template's own fields before its options.
 * format(states) first checks every state's text length against its option's bounds. It then fills
 * each option's format with its text, joins them in formatIndex order and inserts the joined text
 * into the model's format. Equality and hashing use only id.
 */
package com.evrato.talkmaster.en.model

import androidx.annotation.Keep
import com.brivaza.base.bean.Rest
import unnamed.WriterEditState
import unnamed.hasText
import unnamed.isEmptyValue

@Keep
class WriterModel(var id: String,
                  var title: String,
                  var result: String?,
                  var desc: String,
                  var info: String,
                  var format: String,
                  var icon: String = "",
                  val options: List<WriterEditOption>) {

    companion object {
        const val PLACE_HOLDER = "###"
    }

    fun getIconUrl(): String {
        return if (icon.isEmptyValue()) {
            "file:///android_asset/writer_icon/$id.png"
        } else icon
    }

    /**
     * Checks run in order and the first failure is returned; option checks run only after all text
     * fields pass, and the first failing option result is returned unchanged.
     */
    fun editCheck(): Rest<String> {
        return if (title.isBlank()) {
            Rest.fail(msg = "标题不能为空")
        } else if (info.isBlank()) {
            Rest.fail(msg = "简介不能为空")
        } else if (desc.isBlank()) {
            Rest.fail(msg = "附加信息不能为空")
        } else if (format.isBlank() || !format.contains(PLACE_HOLDER)) {
            Rest.fail(msg = "模板必须包含$PLACE_HOLDER")
        } else if (options.isEmpty()) {
            Rest.success("成功")
        } else {
            options.forEach {
                val ck = it.editCheck()
                if (!ck.isSuccess) return ck
            }
            Rest.success("成功")
        }
    }

    fun title(): String {
        return title
    }

    fun format(states: List<WriterEditState>): Rest<String> {
        var r: Rest<String> = Rest.success("成功")

        for (state in states) {
            // Null text counts as length 0, so it fails only when minLen is above 0.
            val len = state.text?.length ?: 0
            r = if (len < state.option.minLen || len > state.option.maxLen) {
                Rest.fail(msg = "${state.option.title} 的值长度须不小于${state.option.minLen}, 不大于${state.option.maxLen}")
            } else Rest.success("成功")
            if (!r.isSuccess) return r
        }
        // States are sorted by formatIndex, then those for which hasText is false are dropped, so
        // they add nothing to the output.
        val sortStates = states.sortedWith { a, b ->
            compareValues(a.option.formatIndex, b.option.formatIndex)
        }.filter { it.text.hasText() }

        val content = sortStates.joinToString("") {
            // Each ### becomes %s, e.g. option format "Topic: ###" with text "cats" gives "Topic:
            // cats".
            String.format(
                it.option.format.replace(PLACE_HOLDER, "%s"),
                it.text
            )
        }
        val formatResult = String.format(
            format.replace(PLACE_HOLDER, "%s"),
            content
        )
        r = Rest.success(formatResult)
        return r
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriterModel) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

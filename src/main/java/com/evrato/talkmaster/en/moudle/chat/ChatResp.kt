/*
 * Wraps a parsed chat reply and turns the first choice's message text into a Rest result, or into
 * a failure message when it is missing. The raw body can be attached for diagnostics.
 */
package com.evrato.talkmaster.en.moudle.chat

import androidx.annotation.Keep
import com.brivaza.base.bean.Rest

@Keep
class ChatResp(
    val choices: List<TransPromptChoices>?,
    val error: Map<String,Any>?
) {

    @Transient
    private var raw: String? = null

    fun setRaw(raw: String): ChatResp{
        this.raw = raw
        return this
    }

    /**
     * 返回有效的内容
     */
    val content: Rest<String> get(){
        // Any error message replaces both fallback texts. Raw appears in the failure only if
        // setRaw ran before this getter.
        val error = error?.get("message")?.toString()
        if(choices == null){
            return Rest.failWithMessage(msg = error ?: "choices 为空")
        }
        val choice = choices.firstOrNull()
        val content = choice?.message?.content
        return if(content != null) Rest.success2(content)
        else Rest.failWithMessage(msg = error ?: "结果为空，" + raw)
    }

    val isSuccess: Boolean get() {
        return choices != null && choices.isNotEmpty()
    }
}

/*
 * Maps the two writer list kinds to the integer codes 1 and 2.
 */
package com.evrato.talkmaster.en.model

enum class WriterDataType(val value: Int) {

    /**
     * 标题列表
     */
    TITLE(value = 1),

    /**
     * 模板列表
     */
    MODULE(value = 2);
}

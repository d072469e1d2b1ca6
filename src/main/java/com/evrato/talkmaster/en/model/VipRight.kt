/*
 * Lists membership benefits, each a fixed pair of title and subtitle strings.
 */
package com.evrato.talkmaster.en.model

enum class VipRight(val title: String, val subtitle: String) {
    LANGUAGE("丰富人物角色", "满足不同年龄段不同英文水平的人英语学习需求"),
    intelligent("AI智能翻译", "翻译更加准确，更地道，更流畅"),
    TEACHER("个性化订制", "根据自己的语言习惯,训练自己的专属对话角色"),
    FRIEND("私密对话", "真正一对一对话，告别社恐，快速提升英文水平"),
    ADVANCE("精准识别", "精准识别中英双语")
}

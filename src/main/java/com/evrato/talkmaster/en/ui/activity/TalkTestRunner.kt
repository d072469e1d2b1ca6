/*
 * Runs TalkLogic on fixed text, with a new buffer for each run that feeds a TalkLogicCallback
 * bound to the activity.
 */
package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.model.talk.TalkLogic

fun runTalkTest(logic: TalkLogic, activity: TestActivity) {
    val result = StringBuilder()
    logic.process(
        "亚洲的发达国家有哪些",
        TalkLogicCallback(result, activity)
    )
}

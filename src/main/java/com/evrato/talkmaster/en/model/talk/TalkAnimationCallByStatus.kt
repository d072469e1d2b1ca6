/*
 * Suspending TalkAnimation helpers: one clears the caption to an empty string, the other sets the
 * subtitle to null.
 */
package com.evrato.talkmaster.en.model.talk

suspend fun TalkAnimation.callByStatus1() {
    this.setCaption("")
}

suspend fun TalkAnimation.callByStatus2() {
    this.setSubtitle(null)
}

/*
 * States of a streamed reply; isEnd is true only for SUCCESS, ROLLBACK and FAIL.
 */
package com.evrato.talkmaster.en.vms

enum class SseStatus(val isEnd: Boolean = false) {
    INIT, START, PROCESS, SUCCESS(true), ROLLBACK(true), FAIL(true)
}

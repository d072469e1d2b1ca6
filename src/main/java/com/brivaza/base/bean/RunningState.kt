/*
 * Lifecycle of a task: idle, running, then complete as either a failure or a success.
 */
package com.brivaza.base.bean

enum class RunningState(
    val running: Boolean = false,
    /**
     * 必须是：成功或失败
     */
    val complete: Boolean = false,
    val success: Boolean = false
) {
    IDLE,
    RUNNING(running = true),
    FAIL(complete = true),
    SUCCESS(complete = true, success = true);

    fun isRunning() = running
    fun isComplete() = complete

    fun isFail() = this == FAIL
}

package unnamed

import kotlinx.coroutines.delay

/**
 * Sends [Unit] to [channel] after [initialDelayMillis], then again after each pause of [delayMillis].
 */
suspend fun fixedDelayTicker(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel2<Unit>) {
    delay(initialDelayMillis)
    while (true) {
        // The pause starts only after send returns, so a slow receiver pushes every later tick
        // back.
        channel.send(Unit)
        delay(delayMillis)
    }
}

/**
 * Sends [Unit] to [channel] every [delayMillis] after [initialDelayMillis], keeping to a fixed schedule.
 */
suspend fun fixedPeriodTicker(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel2<Unit>) {
    var deadline = System.nanoTime() + initialDelayMillis.millisToNanos()
    delay(initialDelayMillis)
    val delayNanos = delayMillis.millisToNanos()
    deadline += delayNanos
    channel.send(Unit)
    while (true) {
        val currentTime = System.nanoTime()
        // If the deadline has passed, missed ticks are skipped. Example: period 100, deadline
        // 1000, now 1250: 250 % 100 = 50, next deadline 1300.
        var sleepNanos = CollectionUtils.maxLong(deadline - currentTime, 0)
        if (sleepNanos == 0L && delayNanos != 0L) {
            // Reschedule ticks to align with the next multiple of the period.
            val alignedDeadline = delayNanos - (currentTime - deadline) % delayNanos + currentTime
            sleepNanos = alignedDeadline - currentTime
            deadline = alignedDeadline
        }
        // Any sub-millisecond remainder is dropped.
        delay(sleepNanos / 1000000L)
        deadline += delayNanos
        channel.send(Unit)
    }
}

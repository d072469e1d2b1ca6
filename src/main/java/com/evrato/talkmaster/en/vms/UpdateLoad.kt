/*
 * Waits ten seconds, then calls AppConfig.checkForUpdate with true.
 */
package com.evrato.talkmaster.en.vms

import com.evrato.talkmaster.en.moudle.AppConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun loadUpdate() {
    delay(TimeUnit.SECONDS.toMillis(10))
    AppConfig.checkForUpdate(true)
}

package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.repo.net.NetRepo
import java.util.concurrent.TimeUnit

suspend fun ReportVM.reportSuspend(
    info: String?,
    reason: String?,
    address: String?
) {
    kotlinx.coroutines.delay(3000)
    // Nothing is sent when the reason is blank or the last report went out less than two minutes ago
    val tmp = if (reason.isNullOrBlank() || System.currentTimeMillis() - ReportVM.lastTimestamp < TimeUnit.MINUTES.toMillis(2)) {
        null
    } else {
        "举报:::^^$info^^$reason"
    }
    // A skipped report still posts success, so the screen reacts as it does after a real send.
    if (tmp == null) {
        val data = Rest.success<String>("成功")
        result.value = data
    } else {
        // Stamped before the request, so a failed send still starts the two-minute wait.
        ReportVM.lastTimestamp = System.currentTimeMillis()
        val repo = NetRepo.instance
        result.value = repo.report(tmp, address.orEmpty())
    }
    updateState()
}

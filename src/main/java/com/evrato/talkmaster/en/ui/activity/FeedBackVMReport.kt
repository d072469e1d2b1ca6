package com.evrato.talkmaster.en.ui.activity

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.repo.net.NetRepo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import unnamed.SessionState2 as FeedBackVM
import unnamed.Md5Utils

internal suspend fun FeedBackVM.report(
    msg: String?,
    address: String?
) {
  // Every call waits three seconds, including calls that are then skipped.
  delay(3000)
  // Skip blank messages, repeats of the last one, and anything sent within two minutes of the previous report
  val content = msg.takeIf {
    it != null &&
        !it.isBlank() &&
        Md5Utils.md5(it) != FeedBackVM.token &&
        System.currentTimeMillis() - FeedBackVM.lastRefreshTime >= TimeUnit.MINUTES.toMillis(2L)
  }

  // Skipped reports still post success, so the caller cannot tell them from sent ones.
  if (content == null) {
    tokenLiveData.value = Rest.success("成功")
  } else {
    // Recorded before sending, so a failed send still blocks the same text. A report sent at
    // 10:00:00 also blocks one at 10:01:30, since 90 000 ms is under 120 000.
    FeedBackVM.lastRefreshTime = System.currentTimeMillis()
    FeedBackVM.token = Md5Utils.md5(content)
    tokenLiveData.value = NetRepo.getInstance().sendFeedback(content, address.orEmpty())
  }
  hideLoading()
}

package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest

suspend fun NetRepo.toggleUpdateGood(): Rest<String> = apiSuspendCall {
    // Reuses postById with the fixed goods/alert_tap path and 0L.
    apiService.postById("goods/alert_tap", 0L)
}

/*
 * Requests a prepay order from the repay path with id 0L, via apiSuspendCall.
 */
package com.evrato.talkmaster.en.repo.net

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.resp.PrePayOrder
import unnamed.ApiUrls

suspend fun NetRepo.repay(): Rest<PrePayOrder> = apiSuspendCall {
    apiService.getPrePayOrder(ApiUrls.OrderPaths.repayPath, 0L)
}

/*
 * Keeps the last goods data fetched from the network. refresh leaves the previous value in place
 * when the call fails or returns null.
 */
package com.evrato.talkmaster.en.utils

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.repo.net.NetRepo

object WelfareManager {

    var goods: GoodsBean? = null

    suspend fun refresh() {
        with(NetRepo.getInstance { true }.getGoods()) {
            if (isSuccess && value != null) {
                goods = value
            }
        }
    }
}

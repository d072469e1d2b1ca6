/*
 * Supplies the prepay order for PayVm by passing the stored order id, pay channel and optional
 * extra id straight to NetRepo's requestPrePay call.
 */
package com.evrato.talkmaster.en.ui.vms

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.model.PayChannel
import com.evrato.talkmaster.en.model.resp.PrePayOrder
import com.evrato.talkmaster.en.repo.net.NetRepo

class NetPrePayProvider(
    private val orderId: Long,
    private val payChannel: PayChannel,
    private val extraId: Long?
) : PayVm.PrePayProvider {
    override suspend fun requestPrePay(): Rest<PrePayOrder> {
        return NetRepo.instance().requestPrePay(orderId,payChannel,extraId)
    }
}

/*
 * Pairs an order with the prepay code returned for it.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
data class PrePayOrder(
    val order: Orders,
    val prepayCode: PreCode
)

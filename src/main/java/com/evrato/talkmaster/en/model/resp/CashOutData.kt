/*
 * Balance and base amount arrive as strings; value and base parse them, and any unparsable text
 * gives 0.0.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep

@Keep
class CashOutData(
    val balance: String,
    val baseAmount: String
) {
    val value: Double
        get() {
            return balance.toDoubleOrNull() ?: 0.0
        }

    val base: Double
        get() {
            return baseAmount.toDoubleOrNull() ?: 0.0
        }
}

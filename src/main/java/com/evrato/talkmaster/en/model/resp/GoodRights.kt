/*
 * A product right given by type, value and unit; calcRight turns a price into a per-use or per-day
 * price label.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoodRights(
    val type: Int,
    val value: Int,
    val unit: String
): Serializable {
    val rightsType: RightsType?
        get() = RightsType.fromValue(type)

    fun calcRight(price: Float): String {
        return when (RightsType.fromValue(type)) {
            // Price per use, e.g. 9.9 over value 3 gives "3.30".
            RightsType.TIMES -> {
                val v = String.format("%.2f", price / value)
                return "低至${v}元/次"
            }
            else -> {
                // An unknown unit gives an empty label. Otherwise days is the unit's days times
                // value, and non-positive days also give an empty label instead of a division.
                val unitType = UnitType.fromName(unit)?: return ""
                val days = unitType.days * value
                if (days <= 0) return ""
                val v = String.format("%.2f", price / days)
                return "低至${v}元/天"
            }
        }
    }
}

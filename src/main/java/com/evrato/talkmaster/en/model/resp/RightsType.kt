/*
 * Lists rights types, each with a numeric code and a unit label.
 */
package com.evrato.talkmaster.en.model.resp

enum class RightsType(val value: Int, val unitName: String) {
    DURATION(1, "时长"),
    TIMES(2, "次卡");

    companion object {
        /**
         * Scans all values in order and returns null for an unknown code; for example, 3 gives
         * null.
         */
        fun fromValue(payChannel: Int): RightsType? {
            RightsType.values().forEach {
                if (payChannel == it.value) {
                    return it
                }
            }
            return null
        }
    }

}

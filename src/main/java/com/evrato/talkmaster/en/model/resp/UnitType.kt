package com.evrato.talkmaster.en.model.resp

/**
 * Unit of a duration right (GoodRights.unit, matched by name ignoring case); LIFE has no day count.
 */
enum class UnitType(val days: Int) {
    DAY(1), WEEK(7), MONTH(30), YEAR(365), LIFE(0);

    companion object {
        fun fromName(name: String?): UnitType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

        fun fromUnit(unit: String?): UnitType? = fromName(unit)
    }
}

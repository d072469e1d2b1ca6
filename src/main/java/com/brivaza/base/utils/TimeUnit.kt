/*
 * Maps each unit to a millisecond length through toMs(), with value as an integer code. The fixed
 * units are chained from SECOND, while MONTH recomputes the length of the current calendar month
 * on every call.
 */
package com.brivaza.base.utils

import java.util.Calendar

enum class TimeUnit(val displayName: String, val value: Int, val enName: String) {
    UNKNOW("未知",-1, "none") {
        override fun toMs(): Long {
            return 0
        }
    }, MS("毫秒", 0, "ms") {
        override fun toMs(): Long {
            return 1
        }
    },
    SECOND("秒", 1, "second") {
        override fun toMs(): Long {
            return 1000
        }
    },
    MINUTE("分钟", 2, "minute") {
        // Reads SECOND while MINUTE is being built, so the constants must stay in this order; HOUR
        // and the later units do the same.
        private val mValue = SECOND.toMs() * 60
        override fun toMs(): Long {
            return mValue
        }
    },
    HOUR("小时", 3, "hour") {
        private val mValue = MINUTE.toMs() * 60
        override fun toMs(): Long {
            return mValue
        }
    },
    DAY("天", 4, "day") {
        private val mValue = HOUR.toMs() * 24
        override fun toMs(): Long {
            return mValue
        }
    },
    WEEK("周", 5, "week") {
        private val mValue = DAY.toMs() * 7
        override fun toMs(): Long {
            return mValue
        }
    },
    MONTH("月", 6, "month") {
        override fun toMs(): Long {
            // 当月天数 × 每天的毫秒数
            return Calendar.getInstance().run {
                // Next month, day 1, then back one day lands on this month's last day: a 30-day
                // month gives 2,592,000,000.
                this.add(Calendar.MONTH, 1)
                this.set(Calendar.DAY_OF_MONTH,1)
                this.add(Calendar.DAY_OF_MONTH, -1)
                this.get(Calendar.DAY_OF_MONTH) * DAY.toMs()
            }
        }

    };

    /**
     * Truncates the result: HOUR.toMs(1.5) gives 5,400,000.
     */
    fun toMs(d: Double) = (toMs() * d).toLong()


    abstract fun toMs(): Long
    fun toMs(i: Int): Long {
        return toMs() * i
    }


    companion object {

    }
}

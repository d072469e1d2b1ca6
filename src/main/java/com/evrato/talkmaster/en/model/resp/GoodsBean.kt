/*
 * Product offered for purchase. It computes the effective discount, picks the main right, and
 * keeps only the comma-separated pay channel codes that can currently pay. It also checks for a
 * lifetime right.
 */
package com.evrato.talkmaster.en.model.resp

import androidx.annotation.Keep
import com.brivaza.base.utils.tryCatch
import com.evrato.talkmaster.en.model.PayChannel
import java.io.Serializable
import kotlin.math.min

/**
 * 商品对象
 *
 */
@Keep
data class GoodsBean(
        val retailPrice: Float, //零售价，用原价表示
        val reducedPrice: Float, //优惠价，实际支付价，用活动价表示
        val priority: Int,
        val id: Long,
        val info: String?,
        val subTitle: String?,
        val title: String,
        val rights: List<GoodRights>,
        val payChannels: String?, //逗号分隔
        val link: String?,
        val label: String?,
        val button: String?) : Serializable {

    /**
     * 实际折扣，不包含特权减免
     * @return [0, 1]
     */
    fun discount(): Float {
        // The ratio is capped at 1, and a non-positive retail price gives 1. For example, 80/100
        // gives 0.8 and 120/100 gives 1.
        return if (retailPrice > 0f) min((reducedPrice / retailPrice), 1f) else 1.0f
    }

    fun getMainRightType(): RightsType? = mainRights()?.rightsType

    fun mainRights(): GoodRights? {
        // The first right with a non-null type counts as main, so list order decides.
        return rights.find { it.rightsType != null }
    }

    fun validChannels(): List<PayChannel>? {
        if (payChannels.isNullOrEmpty()) return null
        return tryCatch(onError = {
            it.printStackTrace()
            null
        }) {
            // Blank entries are dropped. Each remaining code goes through toInt, so a non-numeric
            // code throws into the onError block.
            val list = payChannels.split(",")
                    .filter {
                        it.isNotBlank()
                    }
                    .let {
                        if (it.isEmpty()) return@tryCatch null
                        it.map { PayChannel.fromCode(it.toInt()) }.toList()
                    }
            PayChannel.values().filter { it.canPay() }.let {
                // The intersection follows the order of the parsed codes, with duplicates removed.
                // An empty result becomes null.
                list.toSet().intersect(it).toList()
            }.let {
                if (it.isEmpty()) return@tryCatch null
                it
            }
        }
    }

    //商品是否有终身vip
    fun vipForever(): Boolean {
        // The product counts as lifetime if any right's unit maps to LIFE.
        return rights.any { UnitType.fromUnit(it.unit) == UnitType.LIFE }
    }
}

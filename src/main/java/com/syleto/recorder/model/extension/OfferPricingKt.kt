package com.syleto.recorder.model.extension

import y2.o_2
import y2.p_2

val p_2.basePrice: o_2?
    get() {
        return this.h?.firstOrNull { it.a == null }
    }

fun p_2.getDiscount(offerId: String): o_2? {
    return this.h?.firstOrNull { it.a == offerId }
}

/**
 * Percent saved from the base phase's first price to the offer's last price, truncated; e.g. 200
 * vs 150 gives (50 * 100) / 200 = 25.
 */
fun p_2.calculateDiscount(offerId: String): Int {
    // Returns 0 when there is no base entry (the one with a null id) or it has no prices.
    val basePrice = this.basePrice?.c?.a?.firstOrNull() ?: return 0
    val discount = this.getDiscount(offerId)?.c?.a?.lastOrNull() ?: return 0

    // Integer percentage; any fraction is dropped by toInt().
    return (((basePrice.b - discount.b) * 100) / basePrice.b).toInt()
}

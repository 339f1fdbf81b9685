/*
 * Extensions on Play Billing ProductDetails find the base plan (the offer with a null offerId) or
 * an offer by id, then compare their prices as a percentage.
 */
package com.syleto.recorder.model.extension

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

val ProductDetails.basePrice: SubscriptionOfferDetails?
    get() {
        return this.subscriptionOfferDetails?.firstOrNull { it.offerId == null }
    }

fun ProductDetails.getDiscount(offerId: String): SubscriptionOfferDetails? {
    return this.subscriptionOfferDetails?.firstOrNull { it.offerId == offerId }
}

fun ProductDetails.calculateDiscount(offerId: String): Int {
    val basePrice = this.basePrice?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return 0
    val discount = this.getDiscount(offerId)?.pricingPhases?.pricingPhaseList?.lastOrNull() ?: return 0

    // Base first phase 10,000,000 micros and offer last phase 7,000,000 give
    // (3,000,000*100)/10,000,000 = 30, with integer division truncating.
    return (((basePrice.priceAmountMicros - discount.priceAmountMicros) * 100) / basePrice.priceAmountMicros).toInt()
}

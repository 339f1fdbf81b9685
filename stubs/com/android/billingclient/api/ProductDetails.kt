// A stand-in for Google Play Billing's ProductDetails and Purchase, not the real library.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val title: String,
    val name: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
        val offerTags: List<String>,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int,
    )

    override fun toString(): String = "ProductDetails{productId='$productId', productType='$productType'}"

    companion object {
        /** The stand-in store's answer for an id: its price is what a test set in BillingClient.testPrices, else 0. */
        internal fun standIn(productId: String, productType: String): ProductDetails {
            val (micros, formatted, currency) = BillingClient.testPrices[productId] ?: Triple(0L, "", "USD")
            val oneTime = if (productType == BillingClient.ProductType.INAPP)
                OneTimePurchaseOfferDetails(formatted, micros, currency) else null
            val subs = if (productType == BillingClient.ProductType.SUBS) listOf(
                SubscriptionOfferDetails(
                    productId, null, "offer-token-$productId",
                    PricingPhases(listOf(PricingPhase(formatted, micros, currency, "P1Y", 0, 1))), emptyList()
                )
            ) + BillingClient.testOffers[productId].orEmpty().map { (offerId, phases) ->
                SubscriptionOfferDetails(
                    productId, offerId, "offer-token-$productId-$offerId",
                    PricingPhases(phases.mapIndexed { i, (phaseMicros, phaseFormatted, period) ->
                        // Every phase but the last is a limited one (one cycle); the last recurs.
                        PricingPhase(phaseFormatted, phaseMicros, currency, period,
                            if (i < phases.size - 1) 1 else 0, if (i < phases.size - 1) 2 else 1)
                    }),
                    emptyList()
                )
            } else null
            return ProductDetails(productId, productType, productId, productId, "", oneTime, subs)
        }
    }
}

class Purchase internal constructor(
    val products: List<String>,
    internal val productType: String,
    val purchaseToken: String,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val purchaseState: Int get() = PurchaseState.PURCHASED
    var isAcknowledged: Boolean = false
        internal set
    val purchaseTime: Long = System.currentTimeMillis()
    val orderId: String? get() = null
    val packageName: String get() = ""
    val isAutoRenewing: Boolean get() = productType == BillingClient.ProductType.SUBS
}

/*
 * Holds one purchase option for display: its period, labels, formatted prices and selection state,
 * plus the offer token and product details needed to buy it.
 */
package com.syleto.recorder.model.model

data class PremiumPriceData(
    var type: SubscriptionPeriod? = null,
    var banner: String? = null,
    var title: String = "",
    var autoRenewable: String? = null,
    var originalPrice: String? = null,
    var price: String = "",
    var trialEnds: String? = null,
    var monthlyPrice: String? = null,
    var isSelected: Boolean = false,
    var offerToken: String? = null,
    var productDetails: com.android.billingclient.api.ProductDetails? = null
)

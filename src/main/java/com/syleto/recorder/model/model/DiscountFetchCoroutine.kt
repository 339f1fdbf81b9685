/*
 * Asks the app's billing manager for products with an empty request list, and returns early when
 * the result is empty.
 */
package com.syleto.recorder.model.model

import com.syleto.recorder.App

suspend fun discountFetchCoroutine() {
    val billingManager = App.instance.billingManager
    billingManager.fetchProducts(arrayListOf())
        .firstOrNull()
        ?: return

    DiscountTier.DISCOUNT_50.discountCode
}

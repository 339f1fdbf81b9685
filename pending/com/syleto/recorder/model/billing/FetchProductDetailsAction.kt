/*
 * Loads subscription details, and in-app details only when in-app ids exist, then publishes the
 * combined result into productDetails.
 */
package com.syleto.recorder.model.billing

import com.google.android.gms.internal.play_billing.f3_2

internal suspend fun BaseInAppPurchase.fetchProductDetails() {
    val subDetails = getProducts(subProductIds, "subs")

    val inAppDetails = if (inAppProductIds.isEmpty()) {
        arrayListOf()
    } else getProducts(inAppProductIds, "inapp")
    productDetails.value =
        f3_2.i(fh.b_2.T(wi.a_2.b(subDetails, inAppDetails)))
}

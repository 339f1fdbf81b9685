/*
 * A suspend wrapper that passes the given purchase unchanged to verifyPurchase.
 */
package com.syleto.recorder.model.billing

import com.android.billingclient.api.Purchase

internal suspend fun BaseInAppPurchase.verifyPurchaseAction(purchase: Purchase) {
    verifyPurchase(purchase)
}

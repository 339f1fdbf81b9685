/*
 * Fetches products first, then refreshes purchases with the flag set to false.
 */
package com.syleto.recorder.model.billing

internal suspend fun BaseInAppPurchase.refreshPurchasesOnStart() {
    fetchProducts()
    refreshPurchases(false)
}

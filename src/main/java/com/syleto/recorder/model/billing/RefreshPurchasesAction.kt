/*
 * Refreshes purchases by calling refreshPurchases with its flag set to true.
 */
package com.syleto.recorder.model.billing

internal suspend fun BaseInAppPurchase.refreshPurchasesAction() {
    refreshPurchases(true)
}

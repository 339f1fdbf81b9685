/*
 * Emits true into billingFlowInProcess, and as a suspend function it needs a coroutine.
 */
package com.syleto.recorder.model.billing

internal suspend fun BaseInAppPurchase.setBillingFlowInProcessTrue() {
    billingFlowInProcess.emit(true)
}

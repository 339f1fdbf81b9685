package event

import com.android.billingclient.api.Purchase

/**
 * Posted on the EventBus whenever billing learns the purchase state: [purchased] is the current
 * premium state, [code] tells which step posted it.
 */
data class PurchaseUpdateEvent(
    val purchased: Boolean,
    val purchases: List<Purchase>,
    val isLoadFromPurchase: Boolean,
    val code: Int,
)

package listener

import com.android.billingclient.api.Purchase

/** Hears how a purchase flow started by BaseInAppPurchase.launchPurchaseFlow ends. */
fun interface PurchaseListener {
    fun onSuccess(purchase: Purchase)

    fun onError(message: String?, code: String) {}
}

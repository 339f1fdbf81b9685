// A stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), not the real library.
// There is no store here: it connects at once, answers every product the app asks for, and owns nothing,
// so every user stays unpaid. Only a test's own call to BillingClient.completeTestPurchase makes a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BillingClient {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult
    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)
    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)
    abstract fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener)

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(): Builder = apply { pendingPurchases = true }
        fun build(): BillingClient {
            requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            require(pendingPurchases) { "Pending purchases for one-time products must be supported." }
            return StandInBillingClient(listener!!)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** Prices a test may give a product id: (priceAmountMicros, formattedPrice, currency). */
        @JvmStatic
        val testPrices = HashMap<String, Triple<Long, String, String>>()

        /**
         * Offers a test may give a subscription product id, besides its base plan: offerId to its
         * pricing phases, each (priceAmountMicros, formattedPrice, billingPeriod).
         */
        @JvmStatic
        val testOffers = HashMap<String, MutableMap<String, List<Triple<Long, String, String>>>>()

        internal val owned = ArrayList<Purchase>()
        internal val clients = ArrayList<StandInBillingClient>()

        /**
         * A test's own call: the store owns [productId] from now on (state PURCHASED) and every
         * connected client's listener hears of it, as after a completed billing flow.
         */
        @JvmStatic
        fun completeTestPurchase(productId: String, productType: String = ProductType.SUBS): Purchase {
            val purchase = Purchase(listOf(productId), productType, "test-token-$productId-${owned.size}")
            owned.add(purchase)
            clients.toList().forEach { it.listener.onPurchasesUpdated(BillingResult.ok(), mutableListOf(purchase)) }
            return purchase
        }

        /** A test's own call: the store forgets every purchase. */
        @JvmStatic
        fun resetTestStore() {
            owned.clear()
            testPrices.clear()
            testOffers.clear()
        }
    }
}

internal class StandInBillingClient(val listener: PurchasesUpdatedListener) : BillingClient() {
    private val handler = Handler(Looper.getMainLooper())
    private var connected = false

    override val isReady: Boolean get() = connected

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        if (!clients.contains(this)) clients.add(this)
        handler.post { listener.onBillingSetupFinished(BillingResult.ok()) }
    }

    override fun endConnection() {
        connected = false
        clients.remove(this)
    }

    /** The flow opens; with no store and no user the user backs out, so the listener hears USER_CANCELED. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.")
        handler.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "No store: the purchase was not made."), null) }
        return BillingResult.ok()
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val list = params.productList.map { ProductDetails.standIn(it.productId, it.productType) }
        listener.onProductDetailsResponse(BillingResult.ok(), list)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult.ok(), owned.filter { it.productType == params.productType })
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = owned.firstOrNull { it.purchaseToken == params.purchaseToken }
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Not owned."))
        } else {
            purchase.isAcknowledged = true
            listener.onAcknowledgePurchaseResponse(BillingResult.ok())
        }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = owned.removeAll { it.purchaseToken == params.purchaseToken }
        val result = if (removed) BillingResult.ok() else BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Not owned.")
        listener.onConsumeResponse(result, params.purchaseToken)
    }
}

/*
 * Wraps a Play Billing client for subclasses that supply their own product id lists. The client is
 * built lazily, and this object receives both its connection callbacks and its purchase updates.
 * When setup succeeds, a start-up refresh is launched on the supplied scope; when setup fails or
 * the service disconnects, reconnection is retried on the main thread with a doubling delay.
 * Purchases from the purchase flow, or from refreshPurchases(true), go through processPurchaseList
 * to verifyPurchase, which consumes, acknowledges or records each one and posts a
 * PurchaseUpdateEvent on the default EventBus. billingFlowInProcess is set when a flow launches
 * and cleared in onPurchasesUpdated, which lets onResume skip refreshing while a flow is open.
 */
package com.syleto.recorder.model.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.gms.internal.play_billing.f3_2
import event.PurchaseUpdateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listener.PurchaseListener
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses must supply inAppProductIds and subProductIds and may override consumableProductIds;
 * these lists decide which purchases are kept, consumed or counted as purchased.
 */
abstract class BaseInAppPurchase(
    internal val application: Application,
    private val defaultScope: CoroutineScope,
) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Delay before the next reconnect attempt. It is doubled after each scheduled retry, capped at
     * the maximum, and reset to the start value once setup succeeds.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Written only by updatePurchase, which replaces it with a one-element list, so after several
     * updates it holds just the last purchase passed in.
     */
    private val purchasesState = MutableStateFlow<List<Purchase>>(listOf())
    /**
     * Filled by fetchProducts() with in-app details first, then subscription details; each fetch
     * replaces the whole list.
     */
    private val productDetailsState = MutableStateFlow(arrayListOf<ProductDetails>())
    /**
     * Replaced on every launchPurchaseFlow call, so consume results and purchase errors reach
     * whichever listener the latest flow supplied.
     */
    var listener: PurchaseListener? = null
    /**
     * Set true after a flow launches successfully and false in onPurchasesUpdated; both writes go
     * through defaultScope.launch, so they land asynchronously.
     */
    internal val billingFlowInProcess = MutableStateFlow(false)
    /**
     * Overwritten by refreshPurchases(false) from the whole queried list and by updatePurchase
     * from a single purchase, so it reflects whichever ran last.
     */
    var isPurchased = false

    /**
     * The default is empty, so no purchase is consumed unless a subclass overrides this; the
     * getter builds a new list on every read.
     */
    open val consumableProductIds: List<String>
        get() = mutableListOf()

    abstract val inAppProductIds: List<String>
    abstract val subProductIds: List<String>

    val productDetails: StateFlow<ArrayList<ProductDetails>>
        get() = productDetailsState.asStateFlow()
    val purchases: StateFlow<List<Purchase>>
        get() = purchasesState.asStateFlow()

    /**
     * The first access builds the client and starts connecting, so even an isReady check triggers
     * the connection; the outcome arrives later through onBillingSetupFinished or
     * onBillingServiceDisconnected.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { it.startConnection(this) }
    }

    /**
     * Turns a response code into the name passed to listener.onError; codes not listed, such as OK
     * or ERROR, map to "UNKNOWN".
     */
    private fun getCodeError(billingResponseCode: Int): String {
        return when (billingResponseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> "UNKNOWN"
        }
    }

    /**
     * True when any product of the purchase is consumable; for example, products [a, b] with
     * consumables [b] counts as consumable.
     */
    private fun isConsumable(purchase: Purchase) =
        purchase.products.any { it in consumableProductIds }

    /**
     * Each purchase is verified in its own coroutine, so this returns before verification finishes
     * and the verifications may complete in any order.
     */
    private fun processPurchaseList(list: List<Purchase>) {
        list.forEach { purchase ->
            defaultScope.launch {
                verifyPurchase(purchase)
            }
        }
    }

    /**
     * Queries subscriptions first, then in-app purchases. Every subscription is kept, but an
     * in-app purchase is kept only if one of its products is in inAppProductIds. With true, the
     * non-empty lists are verified one by one; with false, isPurchased is recomputed from
     * everything kept and a single summary event is posted.
     */
    open suspend fun refreshPurchases(isLoadFromPurchase: Boolean) {
        // If the client is not connected yet, a code 4 event carrying the current isPurchased and
        // no purchases is posted instead of querying.
        if (!billingClient.isReady) {
            EventBus.getDefault().post(PurchaseUpdateEvent(isPurchased, arrayListOf(), false, code = 4))
            return
        }

        val list = arrayListOf<Purchase>()
        val subPurchases = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        // A failed subscription query posts a code 12 event but does not stop the in-app query
        // below.
        if (subPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            EventBus.getDefault().post(PurchaseUpdateEvent(isPurchased, arrayListOf(), false, code = 12))
            Log.e(TAG, "Problem getting purchases: " + subPurchases.billingResult.debugMessage)
        } else {
            val purchaseList = subPurchases.purchasesList
            if (purchaseList.isNotEmpty()) {
                if (isLoadFromPurchase) {
                    processPurchaseList(purchaseList)
                }
                list.addAll(purchaseList)
            }
        }

        val inAppPurchases = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        if (inAppPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            EventBus.getDefault().post(PurchaseUpdateEvent(isPurchased, arrayListOf(), false, code = 12))
            Log.e(TAG, "Problem getting subscriptions: " + inAppPurchases.billingResult.debugMessage)
        } else {
            val purchaseList = inAppPurchases.purchasesList
            if (purchaseList.isNotEmpty()) {
                val processedPurchases = mutableListOf<Purchase>()
                purchaseList.forEach {
                    // A purchase whose products are ["x"], with inAppProductIds = ["pro"], is
                    // dropped here and is neither verified nor counted.
                    if (it.products.any { id -> id in inAppProductIds }) {
                        processedPurchases.add(it)
                    }
                }

                if (processedPurchases.isNotEmpty()) {
                    if (isLoadFromPurchase) {
                        processPurchaseList(processedPurchases)
                    }
                }
                list.addAll(processedPurchases)
            }
        }

        if (!isLoadFromPurchase) {
            // Only PURCHASED state counts, so a pending purchase leaves this false, and an empty
            // list also gives false. Subscription products are not checked against subProductIds
            // here.
            isPurchased = list.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            EventBus.getDefault().post(
                PurchaseUpdateEvent(
                    purchased = isPurchased,
                    purchases = list,
                    isLoadFromPurchase = true,
                    code = 8
                )
            )
        }
    }

    /**
     * Starts the Play purchase screen for one product; the outcome arrives later in
     * onPurchasesUpdated, not as a return value.
     */
    open fun launchPurchaseFlow(
        activity: Activity,
        product: ProductDetails,
        offerId: String?,
        listener: PurchaseListener?
    ) {
        // Stored before launching so that onPurchasesUpdated and verifyPurchase can report back to
        // this caller.
        this.listener = listener

        // A non-null offerId is passed as the offer token; null builds the parameters without one.
        val productDetailsParams = if (offerId != null) {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerId)
                .build()
        } else {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()
        }

        val productDetailsParamsList = listOf(productDetailsParams)

        val paramsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)

        val responseCode = billingClient.launchBillingFlow(
            activity,
            paramsBuilder.build()
        )
        // OK only means the purchase screen was shown; the flag stays true until
        // onPurchasesUpdated clears it.
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            defaultScope.launch {
                billingFlowInProcess.emit(true)
            }
        } else {
            listener?.onError(responseCode.debugMessage, getCodeError(responseCode.responseCode))
        }
    }

    /**
     * Returns silently if the client is not connected. Otherwise one coroutine queries in-app
     * details and then subscription details one after the other, and publishes the combined list.
     */
    open fun fetchProducts() {
        if (!billingClient.isReady) return
        defaultScope.launch {
            val products = arrayListOf<ProductDetails>()
            products.addAll(getProducts(inAppProductIds, BillingClient.ProductType.INAPP))
            products.addAll(getProducts(subProductIds, BillingClient.ProductType.SUBS))
            productDetailsState.value = products
        }
    }

    /**
     * Queries every given id as an in-app product. It returns an empty list if the client is not
     * connected or the result has no details list.
     */
    open suspend fun fetchProducts(productIds: ArrayList<String>): ArrayList<ProductDetails> {
        if (!billingClient.isReady) return arrayListOf()
        val list = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        val builder = QueryProductDetailsParams.newBuilder().apply {
            setProductList(list)
        }
        val productDetailsResult = billingClient.queryProductDetails(builder.build())
        return productDetailsResult.productDetailsList?.let { f3_2.i(it) } ?: arrayListOf()
    }

    /**
     * Same as the id-list fetchProducts, but every id is queried as a subscription.
     */
    suspend fun fetchSubProducts(productIds: ArrayList<String>): ArrayList<ProductDetails> {
        if (!billingClient.isReady) return arrayListOf()
        val list = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        val productDetailsResult = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build()
        )
        return productDetailsResult.productDetailsList?.let { f3_2.i(it) } ?: arrayListOf()
    }

    /**
     * Does not check isReady itself; fetchProducts checks it before calling. A null details list
     * becomes an empty list.
     */
    internal suspend fun getProducts(
        productIds: List<String>,
        productType: String
    ): List<ProductDetails> {
        val list = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val productDetailsResult = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build()
        )
        return productDetailsResult.productDetailsList ?: arrayListOf()
    }

    /**
     * Schedules startConnection on the main-thread handler using the current delay, then doubles
     * the delay for the next failure: 1000, 2000, 4000 … 512000 ms, and then 1024000 is capped to
     * 900000.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        handler.postDelayed(
            { billingClient.startConnection(this) },
            reconnectMilliseconds,
        )
        reconnectMilliseconds = (reconnectMilliseconds * 2).coerceAtMost(RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    /**
     * Refreshes only when no purchase flow is open and the client is connected. Passing false
     * means purchases are summarized into one event rather than verified.
     */
    fun onResume() {
        if (!billingFlowInProcess.value && billingClient.isReady) {
            defaultScope.launch {
                refreshPurchases(false)
            }
        }
    }

    /**
     * True only for a PURCHASED purchase with at least one product in either id list; a pending
     * purchase, or one with unknown products, gives false.
     */
    fun checkIsPurchased(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }
        purchase.products.forEach {
            if (it in inAppProductIds) {
                return true
            }
            if (it in subProductIds) {
                return true
            }
        }
        return false
    }

    /**
     * Makes this single purchase the current state: isPurchased, the purchases flow and a code 12
     * event all describe only it.
     */
    private fun updatePurchase(purchase: Purchase) {
        isPurchased = checkIsPurchased(purchase)
        purchasesState.value = arrayListOf(purchase)
        EventBus.getDefault().post(
            PurchaseUpdateEvent(
                isPurchased,
                arrayListOf(purchase),
                false,
                code = 12
            )
        )
    }

    /**
     * Consumable purchases are consumed and reported to the listener without touching isPurchased.
     * Every other purchase is acknowledged if it is not yet acknowledged, then passed to
     * updatePurchase.
     */
    internal suspend fun verifyPurchase(purchase: Purchase) {
        if (isConsumable(purchase)) {
            val param = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The consume result comes back in this callback, which reports success or the mapped
            // error to whatever listener is set at that time.
            billingClient.consumeAsync(param) { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener?.onSuccess(purchase)
                } else {
                    listener?.onError(billingResult.debugMessage, getCodeError(billingResult.responseCode))
                }
            }
        } else {
            val isAcknowledged = purchase.isAcknowledged
            if (!isAcknowledged) {
                val param = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // This suspends until the acknowledge call returns, so updatePurchase runs after
                // it.
                billingClient.acknowledgePurchase(param)
                updatePurchase(purchase)
            } else {
                updatePurchase(purchase)
            }
        }
    }

    /**
     * Posts a code 12 event with the current isPurchased, then schedules a reconnect with the
     * current backoff delay.
     */
    override fun onBillingServiceDisconnected() {
        EventBus.getDefault()
            .post(PurchaseUpdateEvent(isPurchased, arrayListOf(), false, code = 12))
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Resetting here means a later disconnect starts retrying again from 1 s instead
                // of the last doubled delay.
                reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                // Products are fetched before purchases are refreshed (refreshPurchasesOnStart).
                defaultScope.launch {
                    refreshPurchasesOnStart()
                }
            }

            else -> retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    /**
     * Called by the library when a purchase flow ends. On OK, each returned purchase is verified;
     * on any other code, the listener gets the mapped error.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    processPurchaseList(purchases)
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!")
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener?.onError(billingResult.debugMessage, getCodeError(billingResult.responseCode))
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }

            else -> {
                listener?.onError(billingResult.debugMessage, getCodeError(billingResult.responseCode))
                Log.d(TAG, "BillingResult [" + billingResult.responseCode + "]: " + billingResult.debugMessage)
            }
        }
        // Runs for every outcome, so onResume can refresh again once the purchase screen has
        // closed.
        defaultScope.launch {
            billingFlowInProcess.emit(false)
        }
    }

    /**
     * Does not check isReady. It queries subscriptions and then in-app purchases, keeps only
     * PURCHASED ones, and passes each to updatePurchase, so one event is posted per purchase and
     * the last one processed decides isPurchased.
     */
    open suspend fun restore() {
        val subPurchases = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        if (subPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting purchases: " + subPurchases.billingResult.debugMessage)
        } else {
            // Subscriptions are filtered only by state, not by subProductIds.
            val welCome =
                subPurchases.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            f3_2.i(welCome).forEach {
                updatePurchase(it)
            }
        }

        val inAppPurchases = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        if (inAppPurchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Problem getting subscriptions: " + inAppPurchases.billingResult.debugMessage)
        } else {
            // In-app purchases must also contain a product from inAppProductIds, as in
            // refreshPurchases.
            val purchaseList = inAppPurchases.purchasesList
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .filter { it.products.any { id -> id in inAppProductIds } }

            f3_2.i(purchaseList).forEach {
                updatePurchase(it)
            }
        }
    }

    companion object {
        /**
         * One main-looper handler is shared by every instance, so reconnect attempts always run on
         * the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        /**
         * 15 minutes is 900000 ms, which is the longest delay the backoff reaches.
         */
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 minutes
        private const val TAG = "InAppPurchaseImpl"
    }
}

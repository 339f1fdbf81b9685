/*
 * A process-wide singleton built on BaseInAppPurchase that supplies the store product ids, starts
 * the billing client and listens for app resumes. Premium status comes from isPurchased. Gift and
 * product availability are read from the productDetails flow, which awaitProducts waits on until
 * it is non-empty.
 */
package com.syleto.recorder.model.billing

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillingManager private constructor(application: Application, scope: CoroutineScope) :
    BaseInAppPurchase(application, scope) {
    /**
     * Only ON_RESUME is forwarded, and every other lifecycle event is ignored.
     */
    private val lifecycleEventObserver =
        LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                else -> {}
            }
        }

    /**
     * The lifetime discount id here must match the one canShowGift looks for.
     */
    override val inAppProductIds: List<String>
        get() {
            return listOf(
                "voicerecorder.lifetime",
                "voicerecorder.lifetimediscount"
            )
        }

    override val subProductIds: List<String>
        get() {
            return listOf(
                "voicerecorder.yearly",
                "voicerecorder.yearlynew",
                "voicerecorder.firstyeardiscount",
                "voicerecord.monthly"
            )
        }

    /**
     * Empty, so no product is treated as consumable.
     */
    override val consumableProductIds: List<String>
        get() {
            return arrayListOf()
        }

    init {
        // Lifecycle observers must be added on the main thread, so this runs on Main even though
        // the default scope uses IO.
        scope.launch(Dispatchers.Main) {
            // Building the client starts its connection, which reports to this manager.
            billingClient
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        }
    }

    /**
     * isPremium and isPremiumUser return the same value.
     */
    fun isPremium(): Boolean = isPurchased

    fun isPremiumUser(): Boolean = isPurchased

    /** The gift opens the lifetime discount offer, so it can show only once the store has that product. */
    val canShowGift: Boolean
        get() = productDetails.value.any { it.productId == "voicerecorder.lifetimediscount" }

    /** Suspends until the products asked of the store have arrived, then returns them. */
    suspend fun awaitProducts(): ArrayList<ProductDetails> = productDetails.first { it.isNotEmpty() }

    companion object {
        /**
         * The static field holds the manager, which in turn holds the Application, and lint
         * reports that as a leak.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sInstance: BillingManager? = null

        /**
         * The first read skips the lock once an instance exists. The second read inside
         * synchronized ensures only one manager is built, and later calls ignore their application
         * and scope arguments. The default scope uses SupervisorJob, so one failed child coroutine
         * does not cancel the others.
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        ): BillingManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: BillingManager(application, defaultScope).also { sInstance = it }
            }
        }
    }
}

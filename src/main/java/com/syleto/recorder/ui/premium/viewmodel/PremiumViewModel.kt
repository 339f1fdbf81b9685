/*
 * Backs the premium screen. onCreate starts a product fetch, then a coroutine waits for the
 * products and replaces items with their mapped prices, while the review list is filled at once
 * from defaults. purchasePackage logs the click and launches the billing flow with a callback that
 * logs success. It notifies closeCallback of the purchase start only on its first call.
 */
package com.syleto.recorder.ui.premium.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.model.PremiumPriceData
import com.syleto.recorder.model.model.PremiumPriceMapper
import com.syleto.recorder.model.model.PremiumReviewData
import com.syleto.recorder.model.model.ReviewDefaults
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.model.utils.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import elvenex.Navigator
import app.premium.listeners.PremiumDialogCloseCallback
import app.premium.listeners.PremiumEventType

@HiltViewModel
class PremiumViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * The first purchasePackage call sets this and nothing resets it, so onPurchaseStarted runs at
     * most once for each view model.
     */
    var purchaseStarted = false

    val billingManager: BillingManager by lazy {
        // navigator.activity must be set when this is first read; if it is null, the !! throws
        // here.
        BillingManager.getInstance(navigator.activity!!.application)
    }

    /** Where the premium screen was opened from, as App.showPremium put it in the arguments. */
    val products: PremiumEventType? by lazy {
        // A missing argument, or one of another type, gives null rather than an exception.
        arguments?.getSerializable("EVENT_SHOW_PREMIUM_TYPE") as? PremiumEventType
    }

    /** The plans shown in the list, built from the products billing returns. */
    val items = ObservableArrayList<PremiumPriceData>()

    val defaultItems = ObservableArrayList<PremiumReviewData>()

    override fun onCreate() {
        super.onCreate()
        billingManager.fetchProducts()

        viewModelScope.launch {
            val productList = billingManager.awaitProducts()
            // Clearing before adding replaces any earlier plans instead of appending to them.
            items.clear()
            items.addAll(PremiumPriceMapper.mapToPrice(navigator.activity!!, productList))
        }
        val defaults = ReviewDefaults.getDefaults()
        defaultItems.clear()
        defaultItems.addAll(defaults)
    }

    fun purchasePackage(
        activity: FragmentActivity,
        productDetails: ProductDetails,
        offerToken: String,
        subscriptionPeriod: SubscriptionPeriod,
        closeCallback: PremiumDialogCloseCallback
    ) {
        eventTracker.logPurchasePackageClick(productDetails.productId)
        // The success log sits in the flow's callback, while closeCallback below is called right
        // after the launch, whether or not the purchase completes.
        billingManager.launchPurchaseFlow(activity, productDetails, offerToken) {
            eventTracker.logPurchaseSucceedEvent(productDetails.productId)
        }

        if (!purchaseStarted) {
            purchaseStarted = true
            viewModelScope.launch {
                closeCallback.onPurchaseStarted(productDetails, subscriptionPeriod)
            }
        }
    }
}

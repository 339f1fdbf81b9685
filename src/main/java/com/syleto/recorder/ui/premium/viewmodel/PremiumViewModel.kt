package com.syleto.recorder.ui.premium.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.model.PremiumReviewData
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.model.utils.EventTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import elvenex.Navigator
import app.premium.listeners.PremiumDialogCloseCallback
import premium.PremiumType

@HiltViewModel
class PremiumViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * This flag guards onPurchaseStarted. Nothing here sets it back, so the callback fires at most
     * once per ViewModel.
     */
    var purchaseStarted = false

    val billingManager: BillingManager by lazy {
        BillingManager(navigator.activity)
    }

    val products: PremiumType by lazy {
        PremiumType.current()
    }

    val timelineItems = ObservableArrayList<ProductDetails>()

    val reviewItems = ObservableArrayList<PremiumReviewData>()

    override fun onCreate() {
        super.onCreate()
        billingManager.fetchProducts()

        viewModelScope.launch {
            val productList = billingManager.awaitProducts()
            // Clearing first means a repeated load replaces the list instead of duplicating it.
            timelineItems.clear()
            timelineItems.addAll(productList)
        }
        // Reviews are filled synchronously, before products arrive.
        val defaults = PremiumReviewData.getDefaults()
        reviewItems.clear()
        reviewItems.addAll(defaults)
    }

    /**
     * Every call launches a new billing flow and logs the click first, whatever the outcome.
     */
    fun purchasePackage(
        activity: FragmentActivity,
        productDetails: ProductDetails,
        offerToken: String,
        subscriptionPeriod: SubscriptionPeriod,
        closeCallback: PremiumDialogCloseCallback
    ) {
        eventTracker.logPurchasePackageClick(productDetails.productId)
        // The trailing lambda records the success event with the chosen subscription period.
        billingManager.launchPurchaseFlow(activity, productDetails, offerToken) {
            eventTracker.logPurchaseSuccess(productDetails.productId, subscriptionPeriod)
        }

        if (!purchaseStarted) {
            purchaseStarted = true
            viewModelScope.launch {
                closeCallback.onPurchaseStarted(productDetails, subscriptionPeriod)
            }
        }
    }
}

package com.syleto.recorder.ui.premium.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.utils.EventTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import elvenex.Navigator
import offer.FirstYearOfferState
import app.premium.listeners.OfferType

@HiltViewModel
class FirstYearDiscountViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * The BillingManager is built on first use, which is onCreate. navigator.activity must be
     * available by then.
     */
    val billingManager: BillingManager by lazy {
        BillingManager(navigator.activity)
    }

    var selectedProduct: ProductDetails? = null

    val products: OfferType by lazy {
        OfferType.current()
    }

    /**
     * The state stays empty strings and 0 until products arrive, so the first render shows blank
     * prices.
     */
    val offerState =
        MutableLiveData(
            FirstYearOfferState(
                "",
                "",
                0
            )
        )

    override fun onCreate() {
        super.onCreate()
        billingManager.fetchProducts()

        viewModelScope.launch {
            // Only the first product is used. An empty list leaves selectedProduct null and phases
            // empty.
            selectedProduct = billingManager.awaitProducts().firstOrNull()
            // First phase is the trial, second one the regular price
            val phases = selectedProduct?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
            // Any missing phase gives an empty price and a cycle count of 0. For example, a
            // one-phase offer yields a second price of "" and a count of 0.
            offerState.postValue(
                FirstYearOfferState(
                    phases.getOrNull(0)?.formattedPrice.orEmpty(),
                    phases.getOrNull(1)?.formattedPrice.orEmpty(),
                    phases.getOrNull(1)?.billingCycleCount ?: 0
                )
            )
        }
    }
}

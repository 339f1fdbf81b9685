package com.syleto.recorder.ui.premium.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.extension.getDiscount
import com.syleto.recorder.model.utils.EventLogger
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
    lateinit var eventTracker: EventLogger

    /**
     * The BillingManager is built on first use, which is onCreate. navigator.activity must be
     * available by then.
     */
    val billingManager: BillingManager by lazy {
        BillingManager.getInstance(navigator.activity!!.application)
    }

    var selectedProduct: ProductDetails? = null

    /** Where the offer was opened from, as App.showFirstYearDiscount put it in the arguments. */
    val products: OfferType by lazy {
        arguments?.getSerializable("EVENT_OFFER_TYPE") as? OfferType ?: OfferType.NOTHING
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
            // The product that carries the first-year offer is used. Without one, selectedProduct
            // stays null and phases empty.
            selectedProduct = billingManager.awaitProducts().firstOrNull { it.getDiscount("firstyeardiscount") != null }
            // First phase is the first-year price, second one the regular price
            val phases = selectedProduct?.getDiscount("firstyeardiscount")?.pricingPhases?.pricingPhaseList.orEmpty()
            // Any missing phase gives an empty price and 0 percent off. For example, a
            // one-phase offer yields a second price of "" and 0.
            val intro = phases.getOrNull(0)?.priceAmountMicros ?: 0L
            val regular = phases.getOrNull(1)?.priceAmountMicros ?: 0L
            offerState.postValue(
                FirstYearOfferState(
                    phases.getOrNull(0)?.formattedPrice.orEmpty(),
                    phases.getOrNull(1)?.formattedPrice.orEmpty(),
                    if (intro == 0L || regular == 0L) 0 else ((regular - intro) * 100 / regular).toInt()
                )
            )
        }
    }
}

package com.syleto.recorder.ui.premium.viewmodel

import androidx.databinding.l_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.utils.EventTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import elvenex.Navigator

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * The BillingManager is created on first use, in onCreate, so navigator.activity must be set
     * by then.
     */
    val billingManager: BillingManager by lazy {
        BillingManager(navigator.activity)
    }

    var selectedProduct: ProductDetails? = null

    val titleState = l_2<String>()

    val descriptionState = l_2<String>()

    val priceState = l_2<String>()

    override fun onCreate() {
        super.onCreate()
        billingManager.fetchProducts()

        viewModelScope.launch {
            // Only the first product is kept, and it is null when the list is empty. The title,
            // description and price states are not filled here.
            selectedProduct = billingManager.awaitProducts().firstOrNull()
        }
    }
}

/*
 * Backs the special offer dialog. onCreate starts a product fetch and then, in a coroutine, passes
 * this view model to collectProductDetails. Until that coroutine sets them, selectedProduct and
 * the three observable strings hold null.
 */
package com.syleto.recorder.ui.premium.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.utils.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.premium.collectProductDetails
import elvenex.Navigator

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    @Inject
    lateinit var eventTracker: EventLogger

    val billingManager: BillingManager by lazy {
        // navigator.activity must be non-null on first access, or the !! throws.
        BillingManager.getInstance(navigator.activity!!.application)
    }

    var selectedProduct: ProductDetails? = null

    /**
     * The layout reads this and the next two fields; each holds null until products arrive, so
     * bound text stays empty until then.
     */
    val titleState = ObservableField<String>()

    val descriptionState = ObservableField<String>()

    val priceState = ObservableField<String>()

    override fun onCreate() {
        super.onCreate()
        billingManager.fetchProducts()

        viewModelScope.launch {
            // The discount product becomes the selected one, and the title, description and price
            // states are filled from each product list.
            collectProductDetails(this@SpecialOfferViewModel)
        }
    }
}

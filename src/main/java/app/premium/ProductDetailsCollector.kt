package app.premium

import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Fills the special offer from each product list billing publishes. */
internal class ProductDetailsCollector(private val viewModel: SpecialOfferViewModel) :
    FlowCollector<ArrayList<ProductDetails>> {
    override suspend fun emit(value: ArrayList<ProductDetails>) {
        applyDiscountOffers(viewModel, value)
    }
}

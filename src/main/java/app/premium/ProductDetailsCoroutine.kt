/*
 * Suspends while each product details value from the billing manager goes to a
 * ProductDetailsCollector.
 */
package app.premium

import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel

internal suspend fun collectProductDetails(viewModel: SpecialOfferViewModel) {
    viewModel.billingManager.productDetails.collect(ProductDetailsCollector(viewModel))
}

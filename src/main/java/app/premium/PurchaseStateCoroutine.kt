/*
 * Suspends while a PurchaseFlowCollector reports each purchases list to onPurchased.
 */
package app.premium

import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel

internal suspend fun collectPurchaseState(
    viewModel: SpecialOfferViewModel,
    product: ProductDetails,
    onPurchased: (Boolean) -> Unit,
) {
    viewModel.billingManager.purchases.collect(PurchaseFlowCollector(viewModel, product, onPurchased))
}

/*
 * Handles each purchases list emitted for the offer product. If any purchase passes
 * checkIsPurchased, it logs a succeeded purchase and calls onPurchased(true). Otherwise it calls
 * onPurchased(false).
 */
package app.premium

import app.analytics.PurchaseStatus
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import kotlinx.coroutines.flow.FlowCollector

class PurchaseFlowCollector(
    private val viewModel: SpecialOfferViewModel,
    private val product: ProductDetails,
    private val onPurchased: (Boolean) -> Unit,
) : FlowCollector<List<Purchase>> {

    /**
     * The callback runs once per emitted list, and an empty list reports false.
     */
    override suspend fun emit(value: List<Purchase>) {
        if (value.any { viewModel.billingManager.checkIsPurchased(it) }) {
            viewModel.eventTracker.logPurchaseEvent(product.productId, PurchaseStatus.SUCCEED, null)
            viewModel.eventTracker.logPurchaseSucceedEvent(product.productId)
            onPurchased(true)
        } else {
            onPurchased(false)
        }
    }
}

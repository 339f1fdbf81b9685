/*
 * Turns each emitted purchase list into a yes or no for one premium plan, logging the success
 * events before the callback when any purchase checks as owned. Ownership comes from
 * billingManager.checkIsPurchased; product only names the logged events.
 */
package app.premium

import app.analytics.PurchaseStatus
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel
import kotlinx.coroutines.flow.FlowCollector

/** After each purchases update, tells [onPurchased] whether the premium screen's plan is now owned. */
internal class PurchasesCollector(
    private val viewModel: PremiumViewModel,
    private val product: ProductDetails,
    private val subscriptionPeriod: SubscriptionPeriod,
    private val onPurchased: (Boolean) -> Unit,
) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        // An empty list gives false and logs nothing.
        if (value.any { viewModel.billingManager.checkIsPurchased(it) }) {
            viewModel.eventTracker.logPurchaseEvent(product.productId, PurchaseStatus.SUCCEED, null)
            viewModel.eventTracker.logPurchaseSucceedEvent(product.productId)
            onPurchased(true)
        } else {
            onPurchased(false)
        }
    }
}

/*
 * Suspends while each purchases list goes to a PurchasesCollector built for the chosen product,
 * subscription period and callback.
 */
package app.premium

import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel

internal suspend fun collectPurchaseFlow(
    viewModel: PremiumViewModel,
    product: ProductDetails,
    subscriptionPeriod: SubscriptionPeriod,
    onPurchased: (Boolean) -> Unit,
) {
    viewModel.billingManager.purchases.collect(
        PurchasesCollector(viewModel, product, subscriptionPeriod, onPurchased)
    )
}

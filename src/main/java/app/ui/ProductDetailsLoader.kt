package app.ui

import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import biometric.BillingManager
import kotlinx.coroutines.CoroutineScope
import w1.DiscountCollector

/** Collects the billing product details and hands the current list to [viewModel]. */
class ProductDetailsLoader(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val productDetails = BillingManager.getApp().billingManager.productDetails
        // Each emitted value goes to DiscountCollector, which is bound to the same scope and
        // cancels it once the list is handled, which ends this collection.
        productDetails.collect(DiscountCollector(viewModel, 3, scope))
    }
}

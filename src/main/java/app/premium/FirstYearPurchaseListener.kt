package app.premium

import app.analytics.PurchaseStatus
import app.premium.listeners.FirstYearDiscountBinder
import com.android.billingclient.api.Purchase
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import listener.PurchaseListener

/** Logs a failed first-year offer purchase under the offered product's id. */
internal class FirstYearPurchaseListener(private val viewModel: FirstYearDiscountViewModel) : PurchaseListener {
    override fun onSuccess(purchase: Purchase) {}

    override fun onError(message: String?, code: String) {
        viewModel.selectedProduct?.let {
            viewModel.eventTracker.logPurchaseEvent(it.productId, PurchaseStatus.FAILED, code)
        }
    }
}

/** Tells [binder] after each purchases update whether the first-year offer is now owned. */
internal suspend fun restoreFirstYearPurchase(viewModel: FirstYearDiscountViewModel, binder: FirstYearDiscountBinder) {
    viewModel.billingManager.purchases.collect { purchases ->
        binder.invoke(purchases.any { viewModel.billingManager.checkIsPurchased(it) })
    }
}

package app.premium

import app.analytics.PurchaseStatus
import app.billing.PurchaseCallback
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel

internal class PurchaseListener(
    private val viewModel: SpecialOfferViewModel,
    private val product: ProductDetails,
) : PurchaseCallback {
    /**
     * Receiving a purchase does nothing here; only errors are logged as FAILED under this product
     * id.
     */
    override fun onPurchaseReceived(purchase: Purchase) {}
    override fun onError(requestId: String?, errorCode: String) {
        viewModel.eventTracker.logPurchaseEvent(product.productId, PurchaseStatus.FAILED, errorCode)
    }
}

/*
 * Purchase callbacks for the offer product: success does nothing here, and an error is logged as a
 * failed purchase event.
 */
package app.premium

import app.analytics.PurchaseStatus
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel

internal class PurchaseListener(
    private val viewModel: SpecialOfferViewModel,
    private val product: ProductDetails,
) : listener.PurchaseListener {
    override fun onSuccess(purchase: Purchase) {}
    /**
     * Only the error code is logged, not the message.
     */
    override fun onError(message: String?, code: String) {
        viewModel.eventTracker.logPurchaseEvent(product.productId, PurchaseStatus.FAILED, code)
    }
}

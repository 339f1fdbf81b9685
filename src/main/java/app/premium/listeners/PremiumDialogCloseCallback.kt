package app.premium.listeners

import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import kotlin.jvm.internal.Lambda
import app.premium.collectPurchaseFlow
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel

class PremiumDialogCloseCallback(val fragment: PremiumDialogFragment, val action: Int)
    : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * Both actions behave the same; false does nothing, true closes the screen before reporting true.
     */
    override fun invoke(p1: Boolean) {
        when (action) {
            0 -> {
                if (p1) {
                    fragment.dismiss()
                    fragment.dismissCallbackHolder?.factory?.invoke(true)
                }
            }

            else -> {
                if (p1) {
                    fragment.dismiss()
                    fragment.dismissCallbackHolder?.factory?.invoke(true)
                }
            }
        }
    }

    /** Once a purchase flow has started, waits for the bought plan and then closes with true. */
    suspend fun onPurchaseStarted(product: ProductDetails, subscriptionPeriod: SubscriptionPeriod) {
        collectPurchaseFlow(fragment.viewModel as PremiumViewModel, product, subscriptionPeriod, this)
    }
}

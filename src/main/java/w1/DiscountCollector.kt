package w1

import biometric.BillingManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.syleto.recorder.model.extension.getDiscount
import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import events.DiscountUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Collector shared by several flows; [classId] selects how an emitted value is handled.
 */
@Suppress("UNCHECKED_CAST")
class DiscountCollector(
    @JvmField val billingManager: Any?,
    @JvmField val classId: Int,
    @JvmField val activity: Any?
) : FlowCollector<Any?> {

    /** Updates discount state from the loaded product list. */
    suspend fun handleProducts(list: ArrayList<*>) {
        // Only id 3 reaches here and expects a MainViewModel in billingManager; id 4's branch (the
        // other version's first-year view model) stands in DiscountCollectorLibraryParts.
        when (classId) {
            3 -> {
                // Only the product with this exact id counts. An empty list or a missing id gives
                // null, and then the discount is reported as unavailable.
                val product = list.firstOrNull {
                    (it as ProductDetails).productId == "voicerecorder.firstyeardiscount"
                } as ProductDetails?
                val isAvailable = product?.getDiscount("firstyeardiscount") != null
                // This flag is set before DiscountUpdatedEvent is dispatched, so anything that
                // reads it during dispatch gets the new value.
                BillingManager.getInstance().canShowFirstYearDiscount = isAvailable
                val model = billingManager as MainViewModel
                EventBus.getDefault().post(DiscountUpdatedEvent())
                model.premiumState.postValue(isAvailable)
                (activity as CoroutineScope).cancel()
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Ids: 0 is folding features, 1 is preferences, 2 is insets visibility (these three stand
        // in DiscountCollectorLibraryParts), 3 and 4 are the product list, and any other id is a
        // purchase list.
        when (classId) {
            0, 1, 2, 4 -> throw UnsupportedOperationException("id $classId stands in DiscountCollectorLibraryParts")
            3 -> handleProducts(value as ArrayList<*>)
            else -> {
                val purchases = value as List<*>
                val model = activity as FirstYearDiscountViewModel
                var purchased = false
                // The loop stops at the first purchase the billing manager confirms. An empty list
                // reports false.
                for (purchase in purchases) {
                    if (model.billingManager.checkIsPurchased(purchase as Purchase)) {
                        purchased = true
                        break
                    }
                }
                (billingManager as (Boolean) -> Unit).invoke(purchased)
            }
        }
    }
}

package w1

import android.view.View
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import biometric.BillingManager
import com.android.billingclient.api.Purchase
import com.syleto.recorder.model.extension.calculateDiscount
import com.syleto.recorder.model.extension.getDiscount
import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import discount.FirstYearDiscountState
import dispatch.EventDispatcher
import events.DiscountUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import products.ProductDetails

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
        // Only ids 3 and 4 reach here. Id 3 expects a MainViewModel in billingManager; any other
        // id expects a FirstYearDiscountViewModel.
        when (classId) {
            3 -> {
                // Only the product with this exact id counts. An empty list or a missing id gives
                // null, and then the discount is reported as unavailable.
                val product = list.firstOrNull {
                    (it as ProductDetails).id == "voicerecorder.firstyeardiscount"
                } as ProductDetails?
                val isAvailable = product?.getDiscount("firstyeardiscount") != null
                // This flag is set before DiscountUpdatedEvent is dispatched, so anything that
                // reads it during dispatch gets the new value.
                BillingManager.getInstance().canShowFirstYearDiscount = isAvailable
                val model = billingManager as MainViewModel
                EventDispatcher.dispatch(DiscountUpdatedEvent())
                model.premiumState.k(isAvailable)
                e3.c_2.j(activity as CoroutineScope)
            }
            else -> {
                val product = list.firstOrNull {
                    (it as ProductDetails).id == "voicerecorder.firstyeardiscount"
                } as ProductDetails?
                val model = billingManager as FirstYearDiscountViewModel
                // This repeats the lookup above, so selectedProduct is null whenever the product
                // is absent.
                model.selectedProduct = list.firstOrNull {
                    (it as ProductDetails).id == "voicerecorder.firstyeardiscount"
                } as ProductDetails?
                var regularPrice: String? = if (product != null) com.facebook.internal.n0_2.C(product)?.title else null
                // A missing product or title falls back to an empty string, so the state never
                // holds a null regular price.
                if (regularPrice == null) {
                    regularPrice = ""
                }
                var discountPrice: String? = null
                if (product != null) {
                    discountPrice = product.getDiscount("firstyeardiscount")?.price?.points?.firstOrNull()?.title
                }
                // When the product is missing, percent stays 0.
                var percent = 0
                if (product != null) {
                    percent = product.calculateDiscount("firstyeardiscount")
                }
                // Without a discounted price the regular price is shown in its place.
                model.offerState.j(FirstYearDiscountState(regularPrice, discountPrice ?: regularPrice, percent))
                e3.c_2.j(activity as CoroutineScope)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Ids: 0 is folding features, 1 is preferences, 2 is insets visibility, 3 and 4 are the
        // product list, and any other id is a purchase list.
        when (classId) {
            0 -> {
                val downstream = billingManager as FlowCollector<Any?>
                val info = value as WindowLayoutInfo
                // A layout with no folding feature emits nothing downstream, not null.
                val feature = info.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                    ?: return
                downstream.emit(feature)
            }
            1 -> {
                val downstream = billingManager as FlowCollector<Any?>
                val preferences = value as a1.g_2
                downstream.emit(va.p_2(preferences.a(t9.l1_2.f) as String?))
            }
            2 -> {
                val downstream = billingManager as FlowCollector<Any?>
                val view = activity as View
                val insets = o0.l0_2.a(view)
                val visible = if (insets != null) insets.a.o(8) else false
                downstream.emit(visible)
            }
            3 -> handleProducts(value as ArrayList<*>)
            4 -> handleProducts(value as ArrayList<*>)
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

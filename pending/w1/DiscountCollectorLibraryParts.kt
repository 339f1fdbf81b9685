package w1

import android.view.View
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.syleto.recorder.model.extension.calculateDiscount
import com.syleto.recorder.model.extension.getDiscount
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import discount.FirstYearDiscountState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import products.ProductDetails

// Original lines of DiscountCollector's ids 0 to 2 (androidx.window folding features, DataStore
// preferences and insets visibility: library internals with shortened names, not buildable here),
// kept verbatim: nothing in the app collects with these ids.
@Suppress("UNCHECKED_CAST")
internal suspend fun DiscountCollector.emitLibraryValue(value: Any?) {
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
        }
}

// Original lines of id 4: the other version's first-year offer view model (its state class and a
// price helper are not here). The built FirstYearDiscountViewModel loads its offer itself; nothing
// collects with this id.
@Suppress("UNCHECKED_CAST")
internal suspend fun DiscountCollector.handleFirstYearOffer(list: ArrayList<*>) {
        when (classId) {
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

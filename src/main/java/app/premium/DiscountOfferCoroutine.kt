/*
 * Uses the loaded product list to fill the special offer screen. It selects the discounted
 * lifetime product and shows its price next to the regular lifetime price and the whole percentage
 * saved.
 */
package app.premium

import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel

internal fun applyDiscountOffers(
    viewModel: SpecialOfferViewModel,
    products: ArrayList<ProductDetails>,
) {
    val discountProduct =
        products.firstOrNull { it.productId == "voicerecorder.lifetimediscount" }
    // If no discount product is listed, selectedProduct becomes null and the offer price text is
    // empty.
    viewModel.selectedProduct = discountProduct
    val lifetimeProduct =
        products.firstOrNull { it.productId == "voicerecorder.lifetime" }
    viewModel.descriptionState.set(viewModel.selectedProduct?.oneTimePurchaseOfferDetails?.formattedPrice ?: "")
    viewModel.titleState.set(lifetimeProduct?.oneTimePurchaseOfferDetails?.formattedPrice ?: "")
    val oldPrice = lifetimeProduct?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    val newPrice = viewModel.selectedProduct?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    // Discount of the offer against the regular lifetime price, in whole percent
    val percentOff =
        if (oldPrice == 0L || newPrice == 0L) 0 else ((oldPrice - newPrice) * 100 / oldPrice).toInt()
    // A missing product or a zero price shows 0%. For example, 10,000,000 and 4,990,000 micros
    // give 50%, because integer division truncates 50.1.
    viewModel.priceState.set("$percentOff%")
}

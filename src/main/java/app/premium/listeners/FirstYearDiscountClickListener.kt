/*
 * Handles the first-year discount dialog's two buttons. Action 0 logs a close and dismisses the
 * dialog; any other action buys the selected product through its "firstyeardiscount" offer. After
 * the billing flow is launched, a coroutine in the view model's scope runs
 * restoreFirstYearPurchase with a FirstYearDiscountBinder of action 1, which dismisses the dialog
 * when given true.
 */
package app.premium.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.extension.getDiscount
import com.syleto.recorder.ui.premium.fragment.FirstYearDiscountDialog
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import app.premium.FirstYearPurchaseListener
import app.premium.restoreFirstYearPurchase
import kotlinx.coroutines.launch

class FirstYearDiscountClickListener(
    private val dialog: FirstYearDiscountDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.eventTracker.logEventTypeOfferClose((dialog.viewModel as FirstYearDiscountViewModel).products)
                dialog.eventTracker.logEvent("OFFER_CLOSE")
                dialog.dismiss()
            }
            else -> {
                val viewModel = dialog.viewModel as FirstYearDiscountViewModel
                val requireActivity = dialog.requireActivity()
                // Action 1 makes the binder expect a Boolean rather than an offer state.
                val firstYearDiscountBinder = FirstYearDiscountBinder(dialog, 1)
                val product = viewModel.selectedProduct
                // With no selected product, nothing happens at all.
                product?.let { productItem ->
                    productItem.getDiscount("firstyeardiscount")?.offerToken?.let {
                        viewModel.billingManager.launchPurchaseFlow(
                            requireActivity, productItem,
                            it, FirstYearPurchaseListener(viewModel)
                        )
                        viewModel.viewModelScope.launch {
                            restoreFirstYearPurchase(viewModel, firstYearDiscountBinder)
                        }
                        // Returning here skips the false call below, which is reached only when
                        // the product lacks that discount or its offer token.
                        return
                    }
                    // No usable discount offer: report the purchase as failed
                    firstYearDiscountBinder.invoke(false)
                }
            }
        }
    }
}

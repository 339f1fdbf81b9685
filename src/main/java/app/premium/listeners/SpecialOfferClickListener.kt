/*
 * Handles the special offer dialog's buttons. Action 0 only dismisses; any other action buys the
 * view model's selected product without an offer token. After the billing flow starts, a coroutine
 * in the view model's scope collects the purchase state for that product. It forwards the
 * purchased flag to a CallbackAdapter built with the fragment and 9.
 */
package app.premium.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackAdapter
import app.premium.PurchaseListener
import app.premium.collectPurchaseState
import com.syleto.recorder.ui.premium.fragment.SpecialOfferDialogFragment
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import kotlinx.coroutines.launch

class SpecialOfferClickListener(val fragment: SpecialOfferDialogFragment, val action: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                val productFromType = (fragment.viewModel as SpecialOfferViewModel).selectedProduct
                // With no selected product, the click does nothing, not even the click log.
                productFromType?.let {
                    val viewModel = fragment.viewModel as SpecialOfferViewModel
                    val requireActivity = fragment.requireActivity()
                    val firstYearDiscountBinder = CallbackAdapter(fragment, 9)
                    val productId = it.productId
                    viewModel.eventTracker.logPurchasePackageClick(productId)
                    viewModel.billingManager.launchPurchaseFlow(
                        requireActivity,
                        it,
                        null,
                        PurchaseListener(viewModel, it)
                    )
                    viewModel.viewModelScope.launch {
                        collectPurchaseState(viewModel, it) { purchased -> firstYearDiscountBinder.invoke(purchased) }
                    }
                }
            }
        }
    }

}

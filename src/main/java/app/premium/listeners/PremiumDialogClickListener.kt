/*
 * Routes the premium dialog's clicks by the action fixed at construction: close, open the terms or
 * privacy page, buy the plan selected in the list, or restore purchases. Closing reports false to
 * the dialog's dismiss callback holder. The purchase passes a PremiumDialogCloseCallback, which
 * dismisses the dialog and reports true on success.
 */
package app.premium.listeners

import adapters.MediaPickerAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.PremiumBaseBinding
import com.syleto.recorder.model.model.PremiumPriceData
import com.syleto.recorder.model.model.SubscriptionPeriod
import kotlinx.coroutines.launch
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel

class PremiumDialogClickListener(
    private val fragment: PremiumDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.eventTracker.logClosePremiumAtWatchVideoDialog((fragment.viewModel as PremiumViewModel).products)
                fragment.eventTracker.logSplashSelectPremiumClose((fragment.viewModel as PremiumViewModel).products)
                // The false result goes out before dismiss(), and only if a holder and its factory
                // are set.
                fragment.dismissCallbackHolder?.factory?.invoke(false)
                fragment.dismiss()

            }

            1 -> {
                // Action 1 opens the terms of use; action 2 opens the privacy policy.
                fragment.openLink("https://docs.example/view/terms-of-use/")
            }

            // Buys the plan selected in the list.
            3 -> {
                val viewModel = fragment.viewModel as PremiumViewModel
                val adapter = (fragment.binding as PremiumBaseBinding).upgradeView.planList.adapter as? MediaPickerAdapter
                val plan = adapter?.items?.filterIsInstance<PremiumPriceData>()?.firstOrNull { it.isSelected }
                // Stops silently when the list has no MediaPickerAdapter, when no item is
                // selected, or when the plan has no product details. A missing offer token becomes
                // an empty string, and a missing type becomes YEARLY.
                val product = plan?.productDetails ?: return
                viewModel.purchasePackage(
                    fragment.requireActivity(), product, plan.offerToken.orEmpty(),
                    plan.type ?: SubscriptionPeriod.YEARLY, PremiumDialogCloseCallback(fragment, 0)
                )
            }

            4 -> {
                val viewModel = fragment.viewModel as PremiumViewModel
                viewModel.viewModelScope.launch {
                    viewModel.billingManager.restore()
                }
            }

            else -> {
                // Reached for action 2 and for any action value not matched above.
                fragment.openLink("https://docs.example/view/privacy-policy/")
            }
        }
    }
}

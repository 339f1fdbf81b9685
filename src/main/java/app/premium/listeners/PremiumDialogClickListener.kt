package app.premium.listeners

import android.view.View
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel

class PremiumDialogClickListener(
    private val fragment: PremiumDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.eventTracker.logClosePremiumAtWatchVideoDialog((fragment.viewModel as PremiumViewModel).productsLazy.value)
                fragment.eventTracker.logSplashSelectPremiumClose((fragment.viewModel as PremiumViewModel).productsLazy.value)
                // The dismiss callback gets false before j0 runs; both events are logged first.
                fragment.dismissCallbackHolder?.factory?.invoke(false)
                fragment.j0(false, false)

            }

            1 -> {
                // Action 1 opens the terms of use; every other action opens the privacy policy.
                fragment.openLink("https://docs.example/view/terms-of-use/")
            }

            else -> {
                fragment.openLink("https://docs.example/view/privacy-policy/")
            }
        }
    }
}

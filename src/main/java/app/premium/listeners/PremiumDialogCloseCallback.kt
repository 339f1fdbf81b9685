package app.premium.listeners

import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import kotlin.jvm.internal.Lambda

class PremiumDialogCloseCallback(val fragment: PremiumDialogFragment, val action: Int)
    : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * Both actions behave the same; false does nothing, true runs j0 before reporting true.
     */
    override fun invoke(p1: Boolean) {
        when (action) {
            0 -> {
                if (p1) {
                    fragment.j0(false, false)
                    fragment.dismissCallbackHolder?.factory?.invoke(true)
                }
            }

            else -> {
                if (p1) {
                    fragment.j0(false, false)
                    fragment.dismissCallbackHolder?.factory?.invoke(true)
                }
            }
        }
    }
}

package dialogs

import android.view.View
import biometric.BillingManager
import com.syleto.recorder.ui.main.fragment.ExitDialogFragment

// buttonType 0 closes the app, any other value only closes the dialog
class ExitDialogClickListener(private val fragment: ExitDialogFragment, private val buttonType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                // With no navigator attached, button 0 does nothing and the activity stays open.
                fragment.exitNavigator?.let {
                    BillingManager.getInstance()
                    it.activity.finish()
                }
            }

            else -> {
                fragment.i0()
            }
        }
    }
}

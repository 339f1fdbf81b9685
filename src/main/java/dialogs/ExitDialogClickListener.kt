package dialogs

import android.view.View
import com.syleto.recorder.ui.main.fragment.ExitDialogFragment

// buttonType 0 closes the app, any other value only closes the dialog
class ExitDialogClickListener(private val fragment: ExitDialogFragment, private val buttonType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                fragment.exitNavigator.activity.finish()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}

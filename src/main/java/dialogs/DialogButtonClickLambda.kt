package dialogs

import android.view.View
import com.syleto.recorder.ui.main.fragment.AppDialogFragment

// buttonType 0 handles the positive button, any other value the negative one
class DialogButtonClickLambda(private val fragment: AppDialogFragment, private val buttonType: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (buttonType) {
            0 -> {
                // With no navigator attached, the callback is skipped but the dialog still closes.
                fragment.dialogNavigator?.onPositiveClick()
                fragment.dismiss()
            }

            else -> {
                fragment.dialogNavigator?.onNegativeClick()
                fragment.dismiss()
            }
        }
    }
}

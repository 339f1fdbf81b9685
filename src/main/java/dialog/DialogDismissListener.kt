/*
 * Click handler that dismisses the dialog fragment. The clicked view is ignored, and every index
 * leads to the same dismiss call.
 */
package dialog

import android.view.View
import com.syleto.core.ui.dialog.DefaultDialogFragment

class DialogDismissListener(
    private val fragment: DefaultDialogFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        dismiss(view)
    }

    fun dismiss(view: View) {
        when (index) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}

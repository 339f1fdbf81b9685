package app.view

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Small helpers for showing dialogs and switching views on and off.
 */
object ViewUtils {
    /** Shows the dialog tagged with its class name. */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager) {
        dialog.show(manager, dialog.javaClass.simpleName)
    }

    @JvmStatic
    fun show(dialog: DialogFragment, manager: FragmentManager) = showDialog(dialog, manager)

    @JvmStatic
    fun showFragment(dialog: DialogFragment, manager: FragmentManager) = showDialog(dialog, manager)

    /** Visible when [visible] is true, gone otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}

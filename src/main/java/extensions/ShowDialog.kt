package extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.view.ViewUtils

/** Shows the dialog tagged with its class name. */
fun DialogFragment.showDialog(manager: FragmentManager) = ViewUtils.showDialog(this, manager)

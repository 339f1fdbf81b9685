package extensions

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun View.gone() {
    visibility = View.GONE
}

/** Hidden but keeping its place in the layout. */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the dialog tagged with its class name. */
fun DialogFragment.show(manager: FragmentManager) {
    show(manager, javaClass.simpleName)
}

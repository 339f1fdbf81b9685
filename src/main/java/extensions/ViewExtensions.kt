package extensions

import android.view.View
import com.syleto.recorder.model.extension.onAvoidDoubleClick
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

fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

/** A click that ignores the taps following it for a short while. */
fun View.throttleClick(onClick: (View) -> Unit) = onAvoidDoubleClick(onClick = onClick)

/** Shows the dialog tagged with its class name. */
fun DialogFragment.show(manager: FragmentManager) {
    show(manager, javaClass.simpleName)
}

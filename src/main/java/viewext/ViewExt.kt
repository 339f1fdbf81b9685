package viewext

import android.view.View

/** Visible when [visible] is true, gone otherwise. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisible(visible: Boolean) = visible(visible)

/** Runs [action] once the view is laid out (posted to its message queue). */
fun View.runWhenReady(action: () -> Unit) {
    post(action)
}

fun View.gone() {
    visibility = View.GONE
}

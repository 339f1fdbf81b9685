package views

import android.view.View

/** Gone when [gone] is true, visible otherwise. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

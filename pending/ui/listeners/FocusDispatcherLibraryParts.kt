package ui.listeners

import android.view.View
import ui.listeners.d_2
import ui.listeners.k_2

/**
 * The kinds of FocusDispatcher that run Material text-field end-icon code this build does not
 * contain (clear-text and dropdown end icons). Nothing in the app creates a FocusDispatcher of
 * these kinds; they are kept apart so that the app's kinds compile.
 */
class FocusDispatcherLibraryParts(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> (target as d_2).t((target as d_2).u())
            1 -> {
                val target = (target as k_2)
                // l is set before q() is called; losing focus also calls t(false) and clears m.
                target.l = hasFocus
                target.q()
                if (!hasFocus) {
                    target.t(false)
                    target.m = false
                }
            }
        }
    }
}

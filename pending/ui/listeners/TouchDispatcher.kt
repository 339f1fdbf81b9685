/*
 * Turns touches on a view into one of two actions chosen by kind, casting target to match it.
 */
package ui.listeners

import android.view.MotionEvent
import android.view.View
import app.databinding.EditRecorderBinding
import ui.listeners.k_2

public class TouchDispatcher(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val target = (target as k_2)
                // Only action 1 (ACTION_UP) is handled here, and it is never consumed.
                if (event.action != 1) return false
                val timeElapsed = System.currentTimeMillis() - target.o
                // A gap over 300 ms since o, or a negative one, clears m before u() runs; with
                // o=1000, now=1200 leaves m as it was, now=1400 clears it.
                if (timeElapsed < 0 || timeElapsed > 300) {
                    target.m = false
                }
                target.u()
                target.m = true
                target.o = System.currentTimeMillis()
                return false
            }
            1 -> {
                (target as EditRecorderBinding).touchView.handleTouchEvent(event)
                return true
            }
            else -> return false
        }
    }
}

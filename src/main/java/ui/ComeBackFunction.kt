/*
 * Gives ComeBackActivity values by index: 0 the preference store, 1 the CHANGE_THEME extra (false
 * when absent), 2 IS_FIRST_LAUNCH (true when absent). Any other index stops the timer and closes
 * the screen.
 */
package ui

import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.main.activity.ComeBackActivity

class ComeBackFunction(private val activity: ComeBackActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return activity.sharePrefs as PreferencesStore
            1 -> return activity.intent.getBooleanExtra("CHANGE_THEME", false)
            2 -> return activity.intent.getBooleanExtra("IS_FIRST_LAUNCH", true)
        }
        val countDownTimer = activity.countDownTimer
        // Cancelling first stops further timer callbacks after the activity has finished.
        countDownTimer?.cancel()
        activity.countDownTimer = null
        activity.finish()
        return Unit
    }
}

/*
 * Supplies SplashActivity values by index: 0 gives the preference store, and any other index gives
 * the CHANGE_THEME extra, false when absent.
 */
package ui

import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.main.activity.SplashActivity

class SplashThemeFunction(
    private val activity: SplashActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.sharePrefs as PreferencesStore
            else -> activity.intent.getBooleanExtra("CHANGE_THEME", false)
        }
    }
}

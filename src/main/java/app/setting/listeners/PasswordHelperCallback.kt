package app.setting.listeners

import app.databinding.SettingsBinding
import com.syleto.recorder.ui.setting.activity.PasswordActivity

/**
 * Result of the passcode check before auto-lock is turned off: the right passcode turns it off,
 * otherwise the switch goes back on.
 */
class PasswordHelperCallback(private val activity: PasswordActivity, private val binding: SettingsBinding) {
    fun onPasswordChecked(correct: Boolean) {
        if (correct) {
            activity.appSharePrefs.isAutoLock = false
        } else {
            binding.switchOne.isChecked = true
        }
    }
}

/*
 * Gives AuthActivity one callable per index. Index 0 returns the preference store and index 1
 * starts biometric authentication. Indexes 2 and 3 clear the password field, and both of these
 * return Unit. Any other index reads the PASSWORD_TYPE extra.
 */
package ui

import biometric.BiometricPromptCompat
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.main.activity.AuthActivity

class AuthFunction(private val activity: AuthActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return activity.sharePrefs as PreferencesStore
            1 -> runAction()
            2 -> runAction()
            3 -> runAction()
            else -> {
                // The safe cast yields null for a missing extra or a value of another type, and
                // both fall back to MASTER.
                @Suppress("DEPRECATION")
                return activity.intent.getSerializableExtra("PASSWORD_TYPE") as? SecretMode ?: SecretMode.MASTER
            }
        }
        return Unit
    }

    private fun runAction() {
        when (index) {
            1 -> BiometricPromptCompat.instance.authenticate(activity)
            else -> activity.binding.etPassword.setText("")
        }
    }
}

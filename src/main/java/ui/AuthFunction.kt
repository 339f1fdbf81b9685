package ui

import android.os.Build
import app.folder.IntentExtras
import biometric.BiometricPromptCompat
import com.syleto.recorder.model.model.PasswordType
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.main.activity.AuthActivity

/**
 * index 0 returns the prefs store, 1 starts the biometric prompt, 2 and 3 clear the password
 * field, and any other index returns the password type.
 */
class AuthFunction(private val activity: AuthActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return activity.getSharePrefs() as PreferencesStore
            1 -> runAction()
            2 -> runAction()
            3 -> runAction()
            else -> {
                // A missing extra falls back to MASTER.
                return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.getPasswordTypeExtra(activity.intent) as PasswordType?
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getSerializableExtra("PASSWORD_TYPE") as? PasswordType
                }) ?: PasswordType.MASTER
            }
        }
        return Unit
    }

    private fun runAction() {
        when (index) {
            1 -> BiometricPromptCompat.instance.authenticate(activity)
            else -> activity.getBinding().etEnterPassword.setText("")
        }
    }
}

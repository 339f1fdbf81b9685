/*
 * Runs one step of biometric enrollment, chosen by step. Step 0 opens the system enrollment screen
 * allowing strong or weak authenticators. Step 1 schedules step 0 to run after 500 ms. Any other
 * value unchecks switchTwo.
 */
package app.setting.listeners

import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK
import android.provider.Settings
import com.syleto.recorder.ui.setting.activity.PasswordActivity
import app.sensor.DateParser.runDelayed

class BiometricEnrollAction(private val activity: PasswordActivity, private val step : Int) : () -> Unit {
    override fun invoke() {
        with(activity) {
            when(step) {
                0 -> Intent(Settings.ACTION_BIOMETRIC_ENROLL).also {
                    it.putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BIOMETRIC_STRONG or
                                BIOMETRIC_WEAK
                    )
                    // Request code 10 lets the activity's result handling tell this enrollment
                    // result apart from other started activities.
                    startActivityForResult(it, 10)
                }
                // A fresh instance with step 0 is the delayed action, so the intent above is
                // launched once the delay ends.
                1 -> runDelayed(500L, BiometricEnrollAction(activity, 0))
                else -> {
                    binding.switchTwo.isChecked = false
                }
            }
        }
    }
}

package ui

import android.app.Activity
import android.view.View
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.PasswordType
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.main.activity.AuthActivity
import com.syleto.recorder.ui.main.viewmodel.AuthViewModel
import biometric.BiometricPromptCompat
import com.voicerecoder.syleto.R

/**
 * action picks the button: 0 checks the password, 1 toggles the loading flag, 2 cancels, and any
 * other value starts biometric authentication.
 */
class AuthClickListener(private val activity: AuthActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // MASTER users are checked against the passcode, and every other type against the
                // pass secret.
                val password = if (activity.userType.value == PasswordType.MASTER)
                    (activity.getAppSharePrefs() as PreferencesSettings).getPasscode()
                else
                    (activity.getAppSharePrefs() as PreferencesSettings).getPassSecret()

                // On a mismatch both dialog buttons clear the field, so the next attempt starts
                // empty.
                if (activity.getBinding().etEnterPassword.text.toString() != password) {
                    activity.showDefaultDialog(
                        activity.supportFragmentManager,
                        activity.getString(R.string.error),
                        message = activity.getString(R.string.the_password_you_entered_is_incorrect_please_try_again),
                        positiveCallback = {
                            activity.getBinding().etEnterPassword.setText("")
                        },
                        negativeTitle = activity.getString(R.string.cancel),
                        negativeCallback = {
                            activity.getBinding().etEnterPassword.setText("")
                        }
                    )
                } else {
                    // RESULT_OK tells the caller the check passed.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                val authViewModel = activity.getViewModel<AuthViewModel>()
                // Flips the flag and passes the new value on together with the password field.
                val isVisible = !authViewModel.loading.get()
                authViewModel.loading.set(isVisible)
                kotlin.jvm.internal.j_2.m(activity.getBinding().etEnterPassword, isVisible)
            }
            2 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> BiometricPromptCompat.instance.authenticate(activity)
        }
    }
}

/*
 * Handles clicks on the authentication screen; the action code chosen at construction picks the
 * behaviour. Code 0 checks the typed password and finishes with RESULT_OK on a match. Code 1
 * toggles whether the password is visible, code 2 finishes with RESULT_CANCELED, and any other
 * code starts biometric authentication.
 */
package ui

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.main.activity.AuthActivity
import biometric.BiometricPromptCompat
import com.voicerecoder.syleto.R

class AuthClickListener(private val activity: AuthActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // MASTER mode checks against passcode and every other mode against passSecret.
                // Both casts throw unless settings is a PreferencesSettings.
                val password = if (activity.userType.value == SecretMode.MASTER)
                    (activity.settings as PreferencesSettings).passcode
                else
                    (activity.settings as PreferencesSettings).passSecret

                // Exact string comparison. On a mismatch both dialog buttons clear the field, so
                // the user retypes from empty.
                if (activity.binding.etPassword.text.toString() != password) {
                    activity.showDefaultDialog(
                        activity.supportFragmentManager,
                        activity.getString(R.string.error),
                        message = activity.getString(R.string.the_password_you_entered_is_incorrect_please_try_again),
                        onClickPositive = {
                            activity.binding.etPassword.setText("")
                        },
                        negative = activity.getString(R.string.cancel),
                        onClickNegative = {
                            activity.binding.etPassword.setText("")
                        }
                    )
                } else {
                    // The result is set before finish so that it reaches the activity that
                    // launched this one.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                // The view model's loading flag is reused to hold visibility. For example, with
                // loading false, isVisible becomes true and HideReturnsTransformationMethod shows
                // the text as plain characters.
                val authViewModel = activity.viewModel
                // Flips the flag; the password field shows its text while it is set.
                val isVisible = !authViewModel.loading.get()
                authViewModel.loading.set(isVisible)
                activity.binding.etPassword.transformationMethod =
                    if (isVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            }
            2 -> {
                // Finishing with RESULT_CANCELED tells the caller that authentication was
                // abandoned.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> BiometricPromptCompat.instance.authenticate(activity)
        }
    }
}

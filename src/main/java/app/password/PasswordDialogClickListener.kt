/*
 * Handles clicks in the password settings dialog, with the mode given at construction choosing the
 * action. Mode 0 submits the stored password for the current secret mode through the fragment. The
 * other modes flip one visibility flag on the fragment's PasswordViewModel, then mask or unmask
 * the matching field based on that flag's new value.
 */
package app.password

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.databinding.PasswordSettingBinding
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel

class PasswordDialogClickListener(
    private val fragment: PasswordDialogFragment,
    private val binding: PasswordSettingBinding,
    private val mode: Int
) : View.OnClickListener {

    /**
     * This constructor swaps the argument order and fixes the mode at 0, so it always builds a
     * submit listener.
     */
    constructor(binding: PasswordSettingBinding, fragment: PasswordDialogFragment) : this(fragment, binding, 0)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // In MASTER mode the passcode is submitted. Any other mode, including a null view
                // model, takes the secret branch. A null stored value is submitted as an empty
                // string.
                if (binding.viewModel?.passwordLazy?.value == SecretMode.MASTER) {
                    fragment.submitPassword(fragment.settings.passcode ?: "")
                } else {
                    fragment.submitPassword(fragment.settings.passSecret ?: "")
                    // The check runs after submitPassword returns and logs only when passSecret is
                    // exactly empty; a null value logs nothing.
                    if (fragment.settings.passSecret == "") {
                        fragment.eventTracker.logEvent("SECRET_SET_PASSCODE")
                    }
                }
            }

            // Modes 1, 2 and the rest toggle the visibility of the confirm, new and current password fields
            1 -> {
                (fragment.viewModel as PasswordViewModel).isPasswordVisible.set(!(fragment.viewModel as PasswordViewModel).isPasswordVisible.get())
                // The flag is read after it has been flipped, so the field follows the new state:
                // true shows the text and false masks it.
                showPassword(binding.etConfirmPassword, (fragment.viewModel as PasswordViewModel).isPasswordVisible.get())
            }

            2 -> {
                (fragment.viewModel as PasswordViewModel).isPasswordSet.set(!(fragment.viewModel as PasswordViewModel).isPasswordSet.get())
                showPassword(binding.etNewPassword, (fragment.viewModel as PasswordViewModel).isPasswordSet.get())
            }

            else -> {
                (fragment.viewModel as PasswordViewModel).isLocked.set(!(fragment.viewModel as PasswordViewModel).isLocked.get())
                showPassword(binding.etCurrentPassword, (fragment.viewModel as PasswordViewModel).isLocked.get())
            }
        }
    }

    /** Shows the field's text when [visible], masks it otherwise; the caret stays at the end. */
    private fun showPassword(field: EditText, visible: Boolean) {
        field.transformationMethod = if (visible) null else PasswordTransformationMethod.getInstance()
        // Moving the selection to the text length keeps the caret after the last character once
        // the transformation changes.
        field.setSelection(field.text.length)
    }
}

/*
 * Handles the buttons of a dialog that asks for the stored passcode. Mode CLOSE reports failure
 * and closes the dialog. Any other mode compares the typed text with the passcode. On a mismatch
 * it shows an error dialog; on a match it reports success to the helper and closes.
 */
package app.password

import android.view.View
import app.databinding.PasswordDialogBinding
import app.util.KeyboardUtils
import com.syleto.recorder.model.extension.isEqualsPassword
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.ui.setting.fragment.RequiredPasswordDialog
import com.voicerecoder.syleto.R

class RequiredPasswordClickListener(
    private val dialog: RequiredPasswordDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            CLOSE -> {
                // Cancelling reports false to the helper, if there is one, before closing.
                dialog.passwordHelper?.onPasswordChecked(false)
                dialog.dismiss()
            }

            else -> {
                // A null stored passcode is compared as an empty string.
                val passcode =
                    dialog.lazyValue.value.passcode
                        ?: ""
                // The typed text is trimmed, so " 1234 " is compared as "1234".
                val currentPassword = (dialog.binding as PasswordDialogBinding).etPassword.text.toString().trim()
                // The keyboard is hidden only when the activity has a focused view, and this
                // happens before either outcome is shown.
                dialog.requireActivity().currentFocus?.let {
                    KeyboardUtils.hideKeyboard(dialog.requireActivity(), it)
                }
                // On a mismatch the dialog stays open and the helper is not called, so the user
                // can try again.
                if (!isEqualsPassword(passcode, currentPassword)) {
                    dialog.requireContext().showDefaultDialog(
                        dialog.requireActivity().supportFragmentManager,
                        title = dialog
                            .getString(R.string.incorrect_password),
                        message = dialog
                            .getString(R.string.the_password_you_entered_is_incorrect_please_try_again)
                    )
                } else {
                    dialog.passwordHelper?.onPasswordChecked(true)
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        const val CLOSE = 0
    }
}

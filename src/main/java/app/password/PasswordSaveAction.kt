/*
 * Stores a new password in the view model's settings, then closes the dialog through
 * PasswordDialogAction. SECRET mode writes passSecret and every other mode writes passcode. Index
 * 0 also turns auto-lock on.
 */
package app.password

import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel

class PasswordSaveAction(
    private val fragment: PasswordDialogFragment,
    private val password: String,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        applyPassword()
    }

    private fun applyPassword() {
        when (index) {
            0 -> {
                (fragment.viewModel as PasswordViewModel).apply {
                    if (passwordLazy.value == SecretMode.SECRET) {
                        settings.passSecret = password
                    } else {
                        settings.passcode = password
                    }
                    // Only index 0 enables auto-lock; the other branch leaves isAutoLock
                    // unchanged.
                    settings.isAutoLock = true
                }
                // Both 1 and 2 are non-zero indexes, so either call reaches PasswordDialogAction's
                // close branch: the listener is notified and the dialog is dismissed.
                PasswordDialogAction(fragment, 1).invoke()
            }

            else -> {
                (fragment.viewModel as PasswordViewModel).apply {
                    if (passwordLazy.value == SecretMode.SECRET) {
                        settings.passSecret = password
                    } else {
                        settings.passcode = password
                    }
                }
                PasswordDialogAction(fragment, 2).invoke()
            }
        }
    }
}

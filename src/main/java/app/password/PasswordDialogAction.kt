package app.password

import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment

class PasswordDialogAction(
    private val fragment: PasswordDialogFragment,
    private val index: Int
) : () -> Any? {

    private fun close() {
        // Notification is skipped when the dismiss listener or its activity is null; the dialog
        // closes either way.
        fragment.dismissListener?.activity?.onPasswordDialogClosed()
        fragment.dismiss()
    }

    // Index 0 supplies the fragment's settings; any other index closes the dialog
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.provideSettings()
            else -> {
                close()
                Unit
            }
        }
    }
}
